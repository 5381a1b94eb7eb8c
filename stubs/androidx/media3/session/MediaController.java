// Stand-in for media3-session's MediaController (its internals are not usable here): sends custom commands to its session and tells its listener about device volume.
package androidx.media3.session;

import android.os.Bundle;

public class MediaController {
    public final MediaSessionCallback session;
    public Listener listener;

    public MediaController(MediaSessionCallback session) {
        this.session = session;
    }

    public void sendCustomCommand(String action, Bundle extras) {
        session.onCustomCommand(this, action, extras);
    }

    public interface Listener {
        void onDeviceVolumeChanged(int volume, boolean muted);
    }

    public interface MediaSessionCallback {
        void onCustomCommand(MediaController controller, String action, Bundle extras);
    }
}
