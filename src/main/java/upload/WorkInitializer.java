package upload;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import eventstore.TransportStore;

/**
 * Reschedules upload work for every context that still has stored events.
 */
public class WorkInitializer {
    public final TransportStore eventStore;
    public final WorkScheduler scheduler;

    public WorkInitializer(TransportStore eventStore, WorkScheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
