/*
 * Listener event that pairs a legacy controller ControllerInfo with a mode. invoke() sends that
 * info and the Player.Listener to MediaControllerImplLegacy.g when the mode is 0. Any other mode
 * sends them to MediaControllerImplLegacy.w.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class LegacyControllerStateEvent implements ListenerSet.Event {
    // Selects which listener notification invoke() sends
    public final int mode;
    public final MediaControllerImplLegacy.ControllerInfo info;

    public LegacyControllerStateEvent(MediaControllerImplLegacy.ControllerInfo controllerInfo, int mode) {
        this.mode = mode;
        this.info = controllerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Mode 1 and any larger or negative value all fall to the default branch.
        switch (this.mode) {
            case 0:
                MediaControllerImplLegacy.g(this.info, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.w(this.info, (Player.Listener) obj);
                return;
        }
    }
}
