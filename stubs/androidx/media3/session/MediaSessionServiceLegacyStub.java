// Stand-in for media3-session's MediaSessionServiceLegacyStub (its internals are not usable here): connects legacy controllers and wakes the waiting binder thread.
package androidx.media3.session;

import androidx.media3.common.util.ConditionVariable;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class MediaSessionServiceLegacyStub {
    public final Set<MediaSession.ControllerInfo> connectedControllers = new HashSet<>();

    public static void a(MediaSessionServiceLegacyStub stub, AtomicReference result, MediaSession.ControllerInfo controller, ConditionVariable haveResult) {
        result.set(stub.connectedControllers.add(controller));
        haveResult.open();
    }
}
