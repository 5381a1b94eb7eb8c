/*
 * Pairs a controller with a boolean and an int so the same values can go to two places. run()
 * sends them to MediaControllerImplBase.y with the IMediaSession and integer, letting
 * RemoteException propagate. accept() sends them to MediaControllerImplBase.R0 with a
 * MediaController.Listener.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.util.Consumer;

public final class ControllerListenerTask implements MediaControllerImplBase.RemoteSessionTask, Consumer {
    public final MediaControllerImplBase controller;
    public final boolean flag;
    public final int value;

    public ControllerListenerTask(MediaControllerImplBase mediaControllerImplBase, boolean flag, int value) {
        this.controller = mediaControllerImplBase;
        this.flag = flag;
        this.value = value;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        boolean flag = this.flag;
        MediaControllerImplBase.y(this.controller, flag, this.value, iMediaSession, i);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaControllerImplBase.R0(this.controller, this.flag, this.value, (MediaController.Listener) obj);
    }
}
