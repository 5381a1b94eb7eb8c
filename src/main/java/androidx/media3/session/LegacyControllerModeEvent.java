/*
 * Listener event that pairs a legacy controller ControllerInfo with a mode. invoke() uses the mode
 * to choose which static MediaControllerImplLegacy method receives that info and the
 * Player.Listener. Modes 0 and 1 select k and h, and every other value selects m.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class LegacyControllerModeEvent implements ListenerSet.Event {
    // Selects which listener notification invoke() sends
    public final int mode;
    public final MediaControllerImplLegacy.ControllerInfo info;

    public LegacyControllerModeEvent(MediaControllerImplLegacy.ControllerInfo controllerInfo, int mode) {
        this.mode = mode;
        this.info = controllerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // An unlisted mode such as 5 takes the default branch instead of failing.
        switch (this.mode) {
            case 0:
                MediaControllerImplLegacy.k(this.info, (Player.Listener) obj);
                return;
            case 1:
                MediaControllerImplLegacy.h(this.info, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.m(this.info, (Player.Listener) obj);
                return;
        }
    }
}
