// Stand-in for CameraX camera2's Camera2CapturePipeline (camera-camera2 is not served): waits for a capture result that passes a check, or for a timeout.
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.ralrenia.cache.ui.page.main.MultiActionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import capturemeta.CaptureState;

public final class CaptureFlow {
    public static final Set<CaptureState> CONVERGED_STATES = Collections.unmodifiableSet(
            EnumSet.of(CaptureState.CONVERGED, CaptureState.FLASH_REQUIRED, CaptureState.UNKNOWN));

    public static final class CameraControl {
        private final List<ResultWaiter> listeners = new ArrayList<>();

        public synchronized void addCaptureResultListener(ResultWaiter waiter) {
            listeners.add(waiter);
        }

        /**
         * Hands a capture result to every waiting listener; a listener that is done is removed.
         */
        public synchronized void onCaptureResult(CaptureState state, long timestampNs) {
            Iterator<ResultWaiter> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().onCaptureResult(state, timestampNs)) {
                    iterator.remove();
                }
            }
        }
    }

    public static final class CaptureTask {
        public static final long RESULT_TIMEOUT_NS = TimeUnit.SECONDS.toNanos(1);
        public final CameraControl cameraControl;

        public CaptureTask(CameraControl cameraControl) {
            this.cameraControl = cameraControl;
        }
    }

    public static final class ResultWaiter {
        private final long timeoutNs;
        private final ResultCheck check;
        private long firstTimestampNs = -1;
        public CallbackToFutureAdapter.Completer completer;
        public final ListenableFuture future;

        public ResultWaiter(long timeoutNs, ResultCheck check) {
            this.timeoutNs = timeoutNs;
            this.check = check;
            this.future = CallbackToFutureAdapter.getFuture(new MultiActionListener(1, this));
        }

        /**
         * Completes the future with the state once it passes the check; after the timeout it
         * completes with null. Answers whether the waiter is done.
         */
        public boolean onCaptureResult(CaptureState state, long timestampNs) {
            if (firstTimestampNs < 0) {
                firstTimestampNs = timestampNs;
            }
            if (check.check(state)) {
                completer.set(state);
                return true;
            }
            if (timestampNs - firstTimestampNs > timeoutNs) {
                completer.set(null);
                return true;
            }
            return false;
        }
    }
}
