/*
 * Carries one boolean into two callback shapes. As a Consumer it passes the flag and a
 * PlayerWrapper to MediaSessionStub.f1. As a remote-controller task it passes the flag, the
 * ControllerCb and the integer argument to MediaSessionImpl.PlayerListener.k.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class BooleanConsumerTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final boolean flag;

    public BooleanConsumerTask(boolean flag) {
        this.flag = flag;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaSessionStub.f1(this.flag, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.k(this.flag, controllerCb, i);
    }
}
