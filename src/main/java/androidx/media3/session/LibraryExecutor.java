/*
 * Executor bound to one MediaLibrarySessionImpl. All three branches of execute(), for mode 0, mode
 * 1 and every other mode, pass the runnable to MediaLibrarySessionImpl.N with the same session.
 * The stored mode therefore has no effect on execution. Scheduling of the runnable is left
 * entirely to N.
 */
package androidx.media3.session;

import java.util.concurrent.Executor;

public final class LibraryExecutor implements Executor {
    public final int mode;
    public final MediaLibrarySessionImpl session;

    public LibraryExecutor(MediaLibrarySessionImpl mediaLibrarySessionImpl, int mode) {
        this.mode = mode;
        this.session = mediaLibrarySessionImpl;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                MediaLibrarySessionImpl.N(this.session, runnable);
                return;
            case 1:
                MediaLibrarySessionImpl.N(this.session, runnable);
                return;
            default:
                MediaLibrarySessionImpl.N(this.session, runnable);
                return;
        }
    }
}
