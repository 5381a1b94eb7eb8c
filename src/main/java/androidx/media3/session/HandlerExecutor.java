/*
 * Executor whose mode decides where each runnable goes. Modes 0 and 1 both hand it to
 * MediaLibrarySessionImpl.N with target cast to a library session. Every other mode posts it to
 * target cast as an Android Handler.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    // 0 and 1: target is a MediaLibrarySessionImpl, otherwise a Handler
    public final int mode;
    public final Object target;

    public HandlerExecutor(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                MediaLibrarySessionImpl.N((MediaLibrarySessionImpl) this.target, runnable);
                return;
            case 1:
                MediaLibrarySessionImpl.N((MediaLibrarySessionImpl) this.target, runnable);
                return;
            default:
                ((Handler) this.target).post(runnable);
                return;
        }
    }
}
