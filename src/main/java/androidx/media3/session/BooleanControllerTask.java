/*
 * Remote-controller task that passes its stored mode and boolean, with the callback and integer it
 * runs with, to MediaSessionImpl.PlayerListener.q. The mode is forwarded as an argument rather
 * than switched on here.
 */
package androidx.media3.session;

public final class BooleanControllerTask implements MediaSessionImpl.RemoteControllerTask {
    public final boolean enabled;
    public final int mode;

    public BooleanControllerTask(boolean enabled, int mode) {
        this.enabled = enabled;
        this.mode = mode;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        int mode = this.mode;
        MediaSessionImpl.PlayerListener.q(mode, this.enabled, controllerCb, i);
    }
}
