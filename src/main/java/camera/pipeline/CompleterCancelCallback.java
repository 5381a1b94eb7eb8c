/*
 * Bridges the outcome of a watched future into a completer. Success, and any failure other than
 * SurfaceProvision.RequestCancelledException, completes the completer with null. A
 * request-cancelled failure instead cancels the bridged future without interrupting it. Each
 * boolean returned by set or cancel is passed to Checks.check.
 */
package camera.pipeline;

import com.google.common.util.concurrent.ListenableFuture;

import app.helper.Checks;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.FutureCallback;

public final class CompleterCancelCallback implements FutureCallback<Void> {
    public final ListenableFuture<Void> future;
    public final CallbackToFutureAdapter.Completer<Void> completer;

    public CompleterCancelCallback(CallbackToFutureAdapter.Completer<Void> completion, ListenableFuture bridgedFuture) {
        this.completer = completion;
        this.future = bridgedFuture;
    }

    @Override
    public void onSuccess(Void result) {
        Checks.check(null, completer.set(null));
    }

    @Override
    public void onFailure(Throwable t) {
        if (t instanceof SurfaceProvision.RequestCancelledException) {
            Checks.check(null, future.cancel(false));
        } else {
            Checks.check(null, completer.set(null));
        }
    }
}
