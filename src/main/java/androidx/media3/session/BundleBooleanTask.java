/*
 * Holds a boolean and one object whose type depends on the entry point. accept() reads target as a
 * Bundle and passes it with the flag and a PlayerWrapper to MediaSessionStub.c2. run() reads
 * target as a MediaControllerImplBase and passes it with the flag, the IMediaSession and the
 * integer to MediaControllerImplBase.j0. Calling the entry point that does not match the stored
 * object throws ClassCastException.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.util.Consumer;

public final class BundleBooleanTask implements MediaControllerImplBase.RemoteSessionTask, Consumer {
    public final boolean flag;
    // A Bundle when used as a Consumer, a MediaControllerImplBase when run as a session task
    public final Object target;

    public BundleBooleanTask(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaSessionStub.c2((Bundle) this.target, this.flag, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.j0((MediaControllerImplBase) this.target, this.flag, iMediaSession, i);
    }
}
