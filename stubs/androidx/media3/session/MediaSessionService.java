// Stand-in for media3-session's MediaSessionService (its internals are not usable here).
package androidx.media3.session;

public class MediaSessionService {
    public static void c(MediaNotificationManager manager, MediaSession session) {
        manager.addSession(session);
    }
}
