// Stand-in for media3-session's MediaSessionImpl (its internals are not usable here): a session's player and application handler, and the player-change notifications sent to controllers.
package androidx.media3.session;

import android.os.Handler;
import android.os.RemoteException;

import androidx.media3.common.MediaMetadata;

public class MediaSessionImpl {
    public final PlayerWrapper playerWrapper;
    public final Handler applicationHandler;

    public MediaSessionImpl(PlayerWrapper playerWrapper, Handler applicationHandler) {
        this.playerWrapper = playerWrapper;
        this.applicationHandler = applicationHandler;
    }

    public interface RemoteControllerTask {
        void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException;
    }

    /**
     * Is never instantiated and implements no Player.Listener, while media3's PlayerListener
     * listens on the session's player and forwards changes to controllers.
     */
    public static final class PlayerListener {
        private PlayerListener() {
        }

        public static void k(boolean shuffleModeEnabled, MediaSession.ControllerCb controllerCb, int seq) {
            controllerCb.onShuffleModeEnabledChanged(seq, shuffleModeEnabled);
        }

        public static void q(int volume, boolean muted, MediaSession.ControllerCb controllerCb, int seq) {
            controllerCb.onDeviceVolumeChanged(seq, volume, muted);
        }

        public static void p(MediaMetadata playlistMetadata, MediaSession.ControllerCb controllerCb, int seq) {
            controllerCb.onPlaylistMetadataChanged(seq, playlistMetadata);
        }

        public static void a(float volume, MediaSession.ControllerCb controllerCb, int seq) {
            controllerCb.onVolumeChanged(seq, volume);
        }

        public static void b(int repeatMode, MediaSession.ControllerCb controllerCb, int seq) {
            controllerCb.onRepeatModeChanged(seq, repeatMode);
        }
    }
}
