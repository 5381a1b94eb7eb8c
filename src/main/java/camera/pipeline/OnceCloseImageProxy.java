/*
 * Makes close idempotent for a wrapped image. The atomic getAndSet lets only the first close call,
 * from any thread, reach the delegate.
 */
package camera.pipeline;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceCloseImageProxy extends ForwardingImageProxy {
    public final AtomicBoolean mClosed = new AtomicBoolean(false);

    public OnceCloseImageProxy(@NonNull ImageProxy delegate) {
        super(delegate);
    }

    @Override
    public void close() {
        if (!mClosed.getAndSet(true)) {
            super.close();
        }
    }
}
