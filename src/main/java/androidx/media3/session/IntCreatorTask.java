/*
 * One mode-keyed object serves four interfaces, and only accept() and fromBundle() look at the
 * mode. accept() chooses between seeking forward and stopping the player. fromBundle() chooses
 * which session type to rebuild from a Bundle. invoke() and run() always signal a rendered first
 * frame, whatever the mode.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class IntCreatorTask implements Bundleable.Creator, MediaSessionImpl.RemoteControllerTask, Consumer, ListenerSet.Event {
    // Selects the player action and the bundle creator used
    public final int mode;

    public IntCreatorTask(int mode) {
        this.mode = mode;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Only mode 2 seeks forward, and every other mode, such as 0 or 4, stops the player.
        switch (this.mode) {
            case 2:
                PlayerWrapper playerWrapper = (PlayerWrapper) obj;
                playerWrapper.seekForward();
                return;
            default:
                PlayerWrapper playerWrapper2 = (PlayerWrapper) obj;
                playerWrapper2.stop();
                return;
        }
    }

    /**
     * Ignores mode and calls onRenderedFirstFrame on the listener.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // For example, mode 2 gets the default BundlingExclusions creator here while accept()
        // seeks forward. Mode 4 rebuilds a SessionPositionInfo while accept() stops the player.
        switch (this.mode) {
            case 0:
                return ConnectionRequest.a(bundle);
            case 4:
                return SessionPositionInfo.a(bundle);
            case 5:
                return SessionTokenImplLegacy.a(bundle);
            case 6:
                return LibraryResult.b(bundle);
            default:
                return PlayerInfo.BundlingExclusions.a(bundle);
        }
    }

    /**
     * Ignores mode, and any RemoteException thrown by the callback reaches the caller.
     */
    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        controllerCb.onRenderedFirstFrame(i);
    }
}
