// Stand-in for media3-session's MediaControllerHolder (its internals are not usable here): the future of a controller being built.
package androidx.media3.session;

import com.google.common.util.concurrent.AbstractFuture;

public class MediaControllerHolder<T extends MediaController> extends AbstractFuture<T> {
    public boolean setController(T controller) {
        return set(controller);
    }
}
