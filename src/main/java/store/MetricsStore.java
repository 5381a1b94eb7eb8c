/*
 * Counts dropped telemetry events in a map from log source to per-reason totals: recordDropped
 * adds to a total, loadMetrics returns a copy of both map levels, and resetMetrics clears
 * everything. All three synchronize on the store, so no record is split by a concurrent load or
 * reset.
 */
package store;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts telemetry events dropped per log source and reason, until reset.
 */
public class MetricsStore {
    private final Map<String, Map<LogEventDropped.Reason, Long>> dropped = new HashMap<>();

    public synchronized void recordDropped(long count, LogEventDropped.Reason reason, String logSource) {
        Map<LogEventDropped.Reason, Long> counts = dropped.get(logSource);
        if (counts == null) {
            counts = new HashMap<>();
            dropped.put(logSource, counts);
        }
        Long previous = counts.get(reason);
        // The first record for a source and reason starts from 0; e.g. recording 3 and then 2 for
        // the same pair leaves 5.
        counts.put(reason, (previous == null ? 0 : previous) + count);
    }

    public synchronized Object loadMetrics() {
        Map<String, Map<LogEventDropped.Reason, Long>> copy = new HashMap<>();
        for (Map.Entry<String, Map<LogEventDropped.Reason, Long>> entry : dropped.entrySet()) {
            // Inner maps are copied as well, so later records never change a snapshot already
            // returned.
            copy.put(entry.getKey(), new HashMap<>(entry.getValue()));
        }
        return copy;
    }

    public synchronized void resetMetrics() {
        dropped.clear();
    }
}
