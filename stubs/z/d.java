// Stand-in for CameraX's high-priority executor (camera-core is not served): one thread at the highest priority; w_2.getClockInstance() fills it.
package z;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class d implements Executor {
    public static volatile d b;
    private final ExecutorService pool = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "CameraX-camerax_high_priority");
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
