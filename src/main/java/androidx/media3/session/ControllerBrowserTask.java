/*
 * Holds an owner, an int and a payload, each read differently by the two run overloads. The
 * controller-task path reads owner as a String and payload as a Bundle. The remote-session path
 * reads owner as a MediaControllerImplBase and payload as a MediaItem.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.MediaItem;

public final class ControllerBrowserTask implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask {
    public final Object owner;
    public final int arg1;
    public final Object payload;

    public ControllerBrowserTask(Object owner, int arg1, Object payload) {
        this.owner = owner;
        this.arg1 = arg1;
        this.payload = payload;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        String value = (String) this.owner;
        Bundle bundle = (Bundle) this.payload;
        // The controller is cast to MediaBrowserImplBase, so this path succeeds only when the task
        // runs against a browser controller. Any other controller throws ClassCastException.
        MediaControllerStub.b1(value, this.arg1, bundle, (MediaBrowserImplBase) mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // The same arg1 value is forwarded here alongside the MediaItem, the IMediaSession and the
        // integer. A RemoteException from H propagates out of run.
        MediaControllerImplBase.H((MediaControllerImplBase) this.owner, this.arg1, (MediaItem) this.payload, iMediaSession, i);
    }
}
