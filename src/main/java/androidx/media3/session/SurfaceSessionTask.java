/*
 * Remote-session task that binds a controller, a Surface and a mode. run() passes the controller,
 * the Surface, the IMediaSession and the integer to MediaControllerImplBase.t when the mode is 0.
 * Any other mode sends them to MediaControllerImplBase.D.
 */
package androidx.media3.session;

import android.os.RemoteException;
import android.view.Surface;

public final class SurfaceSessionTask implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which controller call run() makes
    public final int mode;
    public final MediaControllerImplBase controller;
    public final Surface surface;

    public SurfaceSessionTask(MediaControllerImplBase mediaControllerImplBase, Surface surface, int mode) {
        this.mode = mode;
        this.controller = mediaControllerImplBase;
        this.surface = surface;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // The same Surface reference goes to whichever method is chosen, and a RemoteException
        // from either one propagates to the caller.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.t(this.controller, this.surface, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.D(this.controller, this.surface, iMediaSession, i);
                return;
        }
    }
}
