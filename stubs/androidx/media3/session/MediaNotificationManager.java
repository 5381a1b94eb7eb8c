// Stand-in for media3-session's MediaNotificationManager (its internals are not usable here): the sessions shown in the media notification, their controllers, and the notification's custom actions.
package androidx.media3.session;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediaNotificationManager {
    public final Map<MediaSession, MediaController> controllers = new LinkedHashMap<>();

    /**
     * Only records the session with a null controller, while media3 also starts building a
     * MediaController here and stores that future.
     */
    public void addSession(MediaSession session) {
        if (!controllers.containsKey(session)) {
            controllers.put(session, null);
        }
    }

    public static class MediaControllerListener implements MediaController.Listener {
        public int volume;
        public boolean muted;

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {
            this.volume = volume;
            this.muted = muted;
        }
    }

    public static void a(MediaNotificationManager manager, ListenableFuture controllerFuture, MediaControllerListener listener, MediaSession session) {
        controllerFuture.addListener(() -> {
            try {
                MediaController controller = (MediaController) controllerFuture.get();
                controller.listener = listener;
                manager.controllers.put(session, controller);
            } catch (Exception e) {
                manager.controllers.remove(session);
            }
        }, MoreExecutors.directExecutor());
    }

    public static void h(MediaNotificationManager manager, MediaSession session, String action, Bundle extras, MediaController controller) {
        controller.sendCustomCommand(action, extras);
    }
}
