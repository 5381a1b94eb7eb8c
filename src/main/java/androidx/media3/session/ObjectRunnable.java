/*
 * Defers one of four two-argument calls as a Runnable. The mode picks the method, and target and
 * source are cast to that method's parameter types. Modes 0, 1 and 2 are listed, and any other
 * value calls MediaSessionService.c with a notification manager and a session.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

public final class ObjectRunnable implements Runnable {
    // Selects which call run() makes
    public final int mode;
    public final Object target;
    public final Object source;

    /**
     * The argument order is target, mode, source, unlike the field order. A caller that passes the
     * two objects the wrong way round fails with ClassCastException only once run() executes.
     */
    public ObjectRunnable(Object target, int mode, Object source) {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object source = this.source;
        Object target = this.target;
        switch (mode) {
            case 0:
                MediaBrowser.Builder.a((MediaControllerHolder) target, (MediaBrowser) source);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.q((ListenableFuture) target, (androidx.media.MediaBrowserServiceCompat.Result) source);
                return;
            case 2:
                MediaLibrarySessionImpl.L((MediaLibrarySessionImpl) target, (ListenableFuture) source);
                return;
            default:
                MediaSessionService.c((MediaNotificationManager) target, (MediaSession) source);
                return;
        }
    }
}
