// Stand-in for media3-session's MediaControllerStub (its internals are not usable here): session-to-controller notifications.
package androidx.media3.session;

import android.os.Bundle;

public class MediaControllerStub {
    public interface ControllerTask {
        void run(MediaControllerImplBase controller);
    }

    public static void b1(String parentId, int itemCount, Bundle params, MediaBrowserImplBase browser) {
        browser.listener.onChildrenChanged(browser.instance, parentId, itemCount, params);
    }
}
