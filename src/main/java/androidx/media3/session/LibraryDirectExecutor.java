/*
 * Executor bound to one MediaLibrarySessionImpl. Both branches of execute() pass the runnable to
 * MediaLibrarySessionImpl.N with the same session, so the mode does not change what happens.
 * Scheduling of the runnable is left entirely to N.
 */
package androidx.media3.session;

import java.util.concurrent.Executor;

public final class LibraryDirectExecutor implements Executor {
    public final int mode;
    public final MediaLibrarySessionImpl session;

    public LibraryDirectExecutor(MediaLibrarySessionImpl mediaLibrarySessionImpl, int mode) {
        this.mode = mode;
        this.session = mediaLibrarySessionImpl;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                MediaLibrarySessionImpl.N(this.session, runnable);
                return;
            default:
                MediaLibrarySessionImpl.N(this.session, runnable);
                return;
        }
    }
}
