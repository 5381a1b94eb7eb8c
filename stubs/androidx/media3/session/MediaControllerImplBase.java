// Stand-in for media3-session's MediaControllerImplBase (its internals are not usable here): the controller's calls into its session and its listener notifications.
package androidx.media3.session;

import android.os.RemoteException;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

/**
 * The session tasks call IMediaSession with only a sequence number, while media3's binder calls
 * also pass the calling controller stub.
 */
public class MediaControllerImplBase {
    public Player.Commands availableCommands = Player.Commands.EMPTY;

    public interface RemoteSessionTask {
        void run(IMediaSession iSession, int seq) throws RemoteException;
    }

    public static void j0(MediaControllerImplBase controller, boolean playWhenReady, IMediaSession iSession, int seq) throws RemoteException {
        iSession.setPlayWhenReady(seq, playWhenReady);
    }

    public static void W(MediaControllerImplBase controller, IMediaSession iSession, int seq) throws RemoteException {
        iSession.prepare(seq);
    }

    public static void g1(MediaControllerImplBase controller, IMediaSession iSession, int seq) throws RemoteException {
        iSession.play(seq);
    }

    public static void h0(MediaControllerImplBase controller, IMediaSession iSession, int seq) throws RemoteException {
        iSession.pause(seq);
    }

    public static void K0(MediaControllerImplBase controller, IMediaSession iSession, int seq) throws RemoteException {
        iSession.stop(seq);
    }

    public static void H(MediaControllerImplBase controller, int index, MediaItem mediaItem, IMediaSession iSession, int seq) throws RemoteException {
        iSession.replaceMediaItem(seq, index, mediaItem);
    }

    public static void y(MediaControllerImplBase controller, boolean muted, int flags, IMediaSession iSession, int seq) throws RemoteException {
        iSession.setDeviceMutedWithFlags(seq, muted, flags);
    }

    public static void t(MediaControllerImplBase controller, Surface surface, IMediaSession iSession, int seq) throws RemoteException {
        iSession.setVideoSurface(seq, surface);
    }

    public static void D(MediaControllerImplBase controller, Surface surface, IMediaSession iSession, int seq) throws RemoteException {
        iSession.setVideoSurface(seq, null);
    }

    public static void R(MediaControllerImplBase controller, Player.Listener listener) {
        listener.onAvailableCommandsChanged(controller.availableCommands);
    }

    public static void R0(MediaControllerImplBase controller, boolean muted, int volume, MediaController.Listener listener) {
        listener.onDeviceVolumeChanged(volume, muted);
    }

    public static void f1(float volume, Player.Listener listener) {
        listener.onVolumeChanged(volume);
    }
}
