/*
 * Remote-session task that binds a MediaControllerImplBase and a mode. run() passes the
 * controller, the IMediaSession and the integer to MediaControllerImplBase.g1 for mode 0 or h0 for
 * mode 1. Any other mode sends them to K0.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class RemoteSessionSwitchTask implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which controller call run() makes
    public final int mode;
    public final MediaControllerImplBase controller;

    public RemoteSessionSwitchTask(MediaControllerImplBase mediaControllerImplBase, int mode) {
        this.mode = mode;
        this.controller = mediaControllerImplBase;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Any RemoteException from the chosen method propagates out of run, and an unlisted mode
        // such as 7 reaches K0.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.g1(this.controller, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.h0(this.controller, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.K0(this.controller, iMediaSession, i);
                return;
        }
    }
}
