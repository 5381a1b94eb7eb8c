/*
 * Defers one of two library-session calls as a Runnable. Each call receives the same session,
 * ListenableFuture and int. Mode 0 calls MediaLibrarySessionImpl.K, and every other mode calls
 * MediaLibrarySessionImpl.F.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

public final class LibrarySessionRunnable implements Runnable {
    // Selects which library session call run() makes
    public final int mode;
    public final MediaLibrarySessionImpl session;
    public final ListenableFuture future;
    public final int arg;

    public LibrarySessionRunnable(MediaLibrarySessionImpl mediaLibrarySessionImpl, ListenableFuture future, int arg, int mode) {
        this.mode = mode;
        this.session = mediaLibrarySessionImpl;
        this.future = future;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // The fields are read into locals once, then passed unchanged to whichever method the mode
        // selects. For example, mode 3 goes to F just as mode 1 does.
        int mode = this.mode;
        MediaLibrarySessionImpl mediaLibrarySessionImpl = this.session;
        int arg = this.arg;
        ListenableFuture future = this.future;
        switch (mode) {
            case 0:
                MediaLibrarySessionImpl.K(mediaLibrarySessionImpl, future, arg);
                return;
            default:
                MediaLibrarySessionImpl.F(mediaLibrarySessionImpl, future, arg);
                return;
        }
    }
}
