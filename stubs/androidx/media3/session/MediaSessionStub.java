// Stand-in for media3-session's MediaSessionStub (its internals are not usable here): the player commands a controller sends to the session, and the task types that carry them.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class MediaSessionStub {
    private MediaSessionStub() {
    }

    public interface SessionTask {
        Object run(MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq);
    }

    public interface MediaItemPlayerTask {
        void run(PlayerWrapper player, MediaSession.ControllerInfo controller, List mediaItems);
    }

    public interface ControllerPlayerTask {
        void run(PlayerWrapper player, MediaSession.ControllerInfo controller);
    }

    public interface MediaItemsWithStartPositionPlayerTask {
        void run(PlayerWrapper player, MediaSession.MediaItemsWithStartPosition items);
    }

    public static void f1(boolean shuffleModeEnabled, PlayerWrapper player) {
        player.setShuffleModeEnabled(shuffleModeEnabled);
    }

    public static void c2(Bundle mediaItemBundle, boolean resetPosition, PlayerWrapper player) {
        player.setMediaItem(MediaItem.fromBundle(mediaItemBundle), resetPosition);
    }

    public static void l2(float volume, PlayerWrapper player) {
        player.setVolume(volume);
    }

    public static void u1(int repeatMode, PlayerWrapper player) {
        player.setRepeatMode(repeatMode);
    }

    public static void r2(PlayerWrapper player) {
        player.seekToPreviousMediaItem();
    }

    public static void f2(MediaMetadata playlistMetadata, PlayerWrapper player) {
        player.setPlaylistMetadata(playlistMetadata);
    }

    public static void g1(MediaSessionStub stub, int mediaItemIndex, PlayerWrapper player, MediaSession.ControllerInfo controller) {
        player.seekToDefaultPosition(mediaItemIndex);
    }

    public static void I1(MediaSessionStub stub, int index, PlayerWrapper player, MediaSession.ControllerInfo controller, List mediaItems) {
        player.addMediaItems(index, mediaItems);
    }

    public static void N1(MediaSessionStub stub, int index, PlayerWrapper player, MediaSession.ControllerInfo controller, List mediaItems) {
        player.replaceMediaItems(index, index + 1, mediaItems);
    }

    public static void w0(PlayerWrapper player, MediaSession.ControllerInfo controller, List mediaItems) {
        player.addMediaItems(mediaItems);
    }

    public static void p2(MediaSessionImpl session, MediaSession.ControllerInfo controller, MediaItemPlayerTask task, List mediaItems) {
        task.run(session.playerWrapper, controller, mediaItems);
    }

    /**
     * This stub runs the task on the given items at once and returns an already completed success
     * result, whereas media3 first passes added media items through the session callback's
     * onAddMediaItems and applies what its future returns.
     */
    public static ListenableFuture j2(MediaSessionImpl session, MediaSession.ControllerInfo controller, MediaItemPlayerTask task, List mediaItems) {
        p2(session, controller, task, mediaItems);
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
    }

    public static Object n1(String parentId, int page, int pageSize, MediaLibraryService.LibraryParams params, MediaLibrarySessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        return Futures.immediateFuture(session.getChildren(parentId, page, pageSize));
    }
}
