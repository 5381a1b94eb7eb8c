/*
 * Serves two roles with the same three untyped slots. As an AsyncFunction, apply() turns a List
 * into a ListenableFuture through MediaSessionStub.j2, reading target as a MediaSessionImpl,
 * source as a ControllerInfo and extra as a MediaItemPlayerTask. As a listener event, invoke()
 * reads target and source as two legacy ControllerInfo values and extra as an Integer. Each
 * instance must therefore be built for only one of the two roles.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class CombinedFunctionEvent implements ListenerSet.Event, AsyncFunction {
    public final Object target;
    public final Object source;
    public final Object extra;

    public CombinedFunctionEvent(Object target, Object source, Object extra) {
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // The incoming obj is the List that j2 receives. The returned future is whatever j2
        // produces, so chaining this function continues with j2's result.
        MediaSessionStub.MediaItemPlayerTask mediaItemPlayerTask = (MediaSessionStub.MediaItemPlayerTask) this.extra;
        return MediaSessionStub.j2((MediaSessionImpl) this.target, (MediaSession.ControllerInfo) this.source, mediaItemPlayerTask, (List) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplLegacy.s((MediaControllerImplLegacy.ControllerInfo) this.target, (MediaControllerImplLegacy.ControllerInfo) this.source, (Integer) this.extra, (Player.Listener) obj);
    }
}
