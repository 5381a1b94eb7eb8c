/*
 * Carries one int as a remote-controller task, a Consumer and a Mapper. accept() forwards it with
 * a PlayerWrapper to MediaSessionStub.u1. run() forwards it with the ControllerCb and integer to
 * MediaSessionImpl.PlayerListener.b. apply() does not use it.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

import mapping.Mapper;

public final class IntMapperTask implements MediaSessionImpl.RemoteControllerTask, Consumer, Mapper {
    public final int value;

    public IntMapperTask(int value) {
        this.value = value;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSessionStub.u1(this.value, (PlayerWrapper) obj);
    }

    @Override // mapping.Mapper
    public Object apply(Object obj) {
        // The switch has only a default case, so every value converts the MediaItem to a Bundle
        // that includes its local configuration.
        switch (this.value) {
            default:
                return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.b(this.value, controllerCb, i);
    }
}
