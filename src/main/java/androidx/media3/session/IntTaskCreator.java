/*
 * Mode-keyed helper for four interfaces. accept() and fromBundle() switch on mode to pick a player
 * action or a result type to rebuild. Both run overloads ignore mode and always delegate to a
 * fixed method.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class IntTaskCreator implements Bundleable.Creator, Consumer, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, MediaSessionStub.MediaItemPlayerTask {
    // Selects the player action and the bundle creator used
    public final int mode;

    public IntTaskCreator(int mode) {
        this.mode = mode;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Mode 1 skips to the next media item, and any other mode calls MediaSessionStub.r2 with
        // the player.
        if (this.mode != 1) {
            MediaSessionStub.r2((PlayerWrapper) obj);
            return;
        }
        PlayerWrapper playerWrapper2 = (PlayerWrapper) obj;
        playerWrapper2.seekToNextMediaItem();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // For example, mode 0 rebuilds a ConnectionState and mode 5 a LibraryResult. Mode 1, like
        // any unlisted value, yields a SessionResult.
        switch (this.mode) {
            case 0:
                return ConnectionState.a(bundle);
            case 5:
                return LibraryResult.a(bundle);
            default:
                return SessionResult.a(bundle);
        }
    }

    /**
     * Ignores mode and passes the player, controller info and list to MediaSessionStub.w0.
     */
    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.w0(playerWrapper, controllerInfo, list);
    }

    /**
     * Ignores mode and hands the player and the items-with-start-position value to
     * MediaUtils.setMediaItemsWithStartIndexAndPosition.
     */
    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
