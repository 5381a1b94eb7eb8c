package sync;

/**
 * The telemetry store's critical-section guard: a task run while the store is locked.
 */
public interface LockGuard {
    interface GuardedTask {
        Object flushPending();
    }
}
