// Stand-in for media3-session's IMediaSession binder interface (its internals are not usable here): the commands a controller sends to its session, each with a sequence number.
package androidx.media3.session;

import android.os.RemoteException;
import android.view.Surface;

import androidx.media3.common.MediaItem;

public interface IMediaSession {
    void setPlayWhenReady(int seq, boolean playWhenReady) throws RemoteException;

    void prepare(int seq) throws RemoteException;

    void play(int seq) throws RemoteException;

    void pause(int seq) throws RemoteException;

    void stop(int seq) throws RemoteException;

    void replaceMediaItem(int seq, int index, MediaItem mediaItem) throws RemoteException;

    void setDeviceMutedWithFlags(int seq, boolean muted, int flags) throws RemoteException;

    void setVideoSurface(int seq, Surface surface) throws RemoteException;
}
