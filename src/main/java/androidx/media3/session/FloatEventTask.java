/*
 * Carries one float to three callback shapes. As a Consumer it passes the value and a
 * PlayerWrapper to MediaSessionStub.l2. As a listener event it passes the value and a
 * Player.Listener to MediaControllerImplBase.f1. As a remote-controller task it passes the value,
 * the ControllerCb and the integer to MediaSessionImpl.PlayerListener.a.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class FloatEventTask implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final float value;

    public FloatEventTask(float value) {
        this.value = value;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSessionStub.l2(this.value, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.f1(this.value, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.a(this.value, controllerCb, i);
    }
}
