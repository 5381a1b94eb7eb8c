package upload;

import eventstore.TransportStore;
import scheduling.UploadTask;
import store.MetricsStore;

/**
 * The telemetry uploader; metricsStore is the same counter as metricsRecorder.
 */
public class Uploader extends UploadTask {
    public final MetricsStore metricsStore;

    public Uploader(TransportStore eventStore, MetricsStore metricsStore) {
        super(eventStore, metricsStore);
        this.metricsStore = metricsStore;
    }
}
