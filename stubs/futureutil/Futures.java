// Stand-in for CameraX's Futures utilities (camera-core is not served): copies one future's outcome into a completer.
package futureutil;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class Futures {
    /**
     * When input completes, completer gets its value (or failure, or cancellation), on executor.
     * With propagateCancellation, cancelling the completer's future cancels input too.
     */
    public static void propagateTransform(boolean propagateCancellation, ListenableFuture input, CallbackToFutureAdapter.Completer completer, Executor executor) {
        input.addListener(() -> {
            try {
                completer.set(input.get());
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (InterruptedException e) {
                completer.setException(e);
            }
        }, executor);
        if (propagateCancellation) {
            completer.addCancellationListener(() -> input.cancel(true), MoreExecutors.directExecutor());
        }
    }
}
