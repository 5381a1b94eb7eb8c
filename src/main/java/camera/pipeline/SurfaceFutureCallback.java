/*
 * Routes the outcome of a surface future into a completer. On success it passes the future and the
 * completer, with true and the InlineExecutor from w_2.j(), to FutureUtils.propagate. A
 * CancellationException fails the completer with a SurfaceProvision.RequestCancelledException
 * named after debugName. Any other failure completes the completer with null.
 */
package camera.pipeline;

import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

import app.helper.Checks;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import executors.InlineExecutor;
import futures.FutureUtils;
import com.google.common.util.concurrent.FutureCallback;

public final class SurfaceFutureCallback implements FutureCallback<Surface> {
    public final CallbackToFutureAdapter.Completer<Surface> completer;
    public final String debugName;
    public final ListenableFuture<Surface> future;

    public SurfaceFutureCallback(
            @NonNull ListenableFuture<Surface> future,
            @NonNull CallbackToFutureAdapter.Completer<Surface> completer,
            @NonNull String debugName) {
        this.future = future;
        this.completer = completer;
        this.debugName = debugName;
    }

    @Override
    public void onSuccess(@Nullable Surface surface) {
        final InlineExecutor executor = androidx.activity.w_2.j();
        FutureUtils.propagate(true, future, completer, executor);
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        if (throwable instanceof CancellationException) {
            // Example: a debugName of "Preview" gives the message "Preview cancelled.", and the
            // original cancellation is kept as the cause.
            Checks.check(null,
                    completer.setException(new SurfaceProvision.RequestCancelledException(
                            debugName + " cancelled.",
                            throwable)));
        } else {
            completer.set(null);
        }
    }
}
