/*
 * Queues one of three session-side calls as a Runnable. All three receive the ControllerInfo plus
 * target, source and extra, cast to that branch's types. Modes 0 and 1 choose a library-session
 * call or a legacy service-stub call, and every other mode goes to MediaSessionStub.p2.
 */
package androidx.media3.session;

import androidx.media3.common.util.ConditionVariable;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ControllerInfoRunnable implements Runnable {
    // Selects which session call run() makes
    public final int mode;
    public final Object target;
    public final Object source;
    public final MediaSession.ControllerInfo controllerInfo;
    public final Object extra;

    public ControllerInfoRunnable(Object target, Object source, MediaSession.ControllerInfo controllerInfo, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
        this.controllerInfo = controllerInfo;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Fields are copied to locals before the switch, and each branch casts only what it needs.
        // For example, mode 1 reads source as an AtomicReference and extra as a ConditionVariable,
        // while mode 2 reads source as a MediaItemPlayerTask and extra as a List.
        int mode = this.mode;
        MediaSession.ControllerInfo controllerInfo = this.controllerInfo;
        Object extra = this.extra;
        Object source = this.source;
        Object target = this.target;
        switch (mode) {
            case 0:
                MediaLibrarySessionImpl.J((MediaLibrarySessionImpl) target, (ListenableFuture) source, controllerInfo, (String) extra);
                return;
            case 1:
                MediaSessionServiceLegacyStub.a((MediaSessionServiceLegacyStub) target, (AtomicReference) source, controllerInfo, (ConditionVariable) extra);
                return;
            default:
                MediaSessionStub.p2((MediaSessionImpl) target, controllerInfo, (MediaSessionStub.MediaItemPlayerTask) source, (List) extra);
                return;
        }
    }
}
