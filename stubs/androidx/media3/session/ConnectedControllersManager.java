// Stand-in for media3-session's ConnectedControllersManager (its internals are not usable here): runs each controller's queued async commands one after another.
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each task calls IMediaSession with only a sequence number, while media3's session binder calls
 * also take the calling controller.
 */
public class ConnectedControllersManager {
    public interface AsyncCommand {
        ListenableFuture<Void> run();
    }

    public static class ConnectedControllerRecord {
        public final Deque<AsyncCommand> commandQueue = new ArrayDeque<>();
    }

    public void flushCommandQueue(ConnectedControllerRecord record) {
        AsyncCommand next = record.commandQueue.poll();
        if (next == null) {
            return;
        }
        c(this, next, new AtomicBoolean(true), record, new AtomicBoolean(true));
    }

    public static void c(ConnectedControllersManager manager, AsyncCommand command, AtomicBoolean continueRunning, ConnectedControllerRecord record, AtomicBoolean commandRunning) {
        commandRunning.set(true);
        command.run().addListener(() -> {
            commandRunning.set(false);
            if (continueRunning.get()) {
                manager.flushCommandQueue(record);
            }
        }, MoreExecutors.directExecutor());
    }
}
