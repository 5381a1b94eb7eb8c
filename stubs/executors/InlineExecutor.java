// Stand-in for CameraX's DirectExecutor (camera-core is not served): runs each task on the calling thread.
package executors;

import java.util.concurrent.Executor;

public class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
