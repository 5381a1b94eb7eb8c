package scheduling;

import eventstore.TransportStore;
import store.MetricsStore;

/**
 * The telemetry uploader's state: the event store it drains and the counter of dropped events.
 */
public class UploadTask {
    public final TransportStore eventStore;
    public final MetricsStore metricsRecorder;

    public UploadTask(TransportStore eventStore, MetricsStore metricsRecorder) {
        this.eventStore = eventStore;
        this.metricsRecorder = metricsRecorder;
    }
}
