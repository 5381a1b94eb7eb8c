package store;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * A query run inside the telemetry store's critical section.
 */
public interface StoreQuery extends SynchronizationGuard.CriticalSection<Object> {
}
