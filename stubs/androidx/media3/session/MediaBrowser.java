// Stand-in for media3-session's MediaBrowser (its internals are not usable here): a controller of a library session, its listener and its builder.
package androidx.media3.session;

import android.os.Bundle;

public class MediaBrowser extends MediaController {
    public MediaBrowser(MediaSessionCallback session) {
        super(session);
    }

    public interface Listener {
        void onChildrenChanged(MediaBrowser browser, String parentId, int itemCount, Bundle params);
    }

    public static final class Builder {
        public static void a(MediaControllerHolder holder, MediaBrowser browser) {
            holder.setController(browser);
        }
    }
}
