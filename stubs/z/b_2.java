// Stand-in for CameraX's HandlerScheduledExecutorService (camera-core is not served): runs tasks on its Handler's thread.
package z;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class b_2 implements Executor {
    private final Handler handler;

    public b_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
