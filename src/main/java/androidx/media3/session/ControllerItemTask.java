/*
 * Binds a MediaSessionStub and an integer to two player-task interfaces. The two-argument run
 * ignores mode and always calls MediaSessionStub.g1. The list variant uses mode to choose between
 * I1 and N1, and each gets the same stub, integer, player, controller info and list.
 */
package androidx.media3.session;

import java.util.List;

public final class ControllerItemTask implements MediaSessionStub.MediaItemPlayerTask, MediaSessionStub.ControllerPlayerTask {
    // Selects which stub call the list variant of run() makes
    public final int mode;
    public final MediaSessionStub stub;
    public final int arg;

    public ControllerItemTask(MediaSessionStub mediaSessionStub, int arg, int mode) {
        this.mode = mode;
        this.stub = mediaSessionStub;
        this.arg = arg;
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.g1(this.stub, this.arg, playerWrapper, controllerInfo);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        // Mode 0 goes to I1, and every other value, including 1, falls through to N1.
        switch (this.mode) {
            case 0:
                MediaSessionStub.I1(this.stub, this.arg, playerWrapper, controllerInfo, list);
                return;
            default:
                MediaSessionStub.N1(this.stub, this.arg, playerWrapper, controllerInfo, list);
                return;
        }
    }
}
