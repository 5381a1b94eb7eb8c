/*
 * Carries target, kind and payload and casts them per call to serve four callback interfaces.
 * invoke delivers media analytics events chosen by kind. attachCompleter stores the completer in
 * an AtomicReference and returns a tag. apply loads the events of one transport context together
 * with their metadata. flushPending marks a batch of events as processed through the upload task's
 * event store.
 */
package camera.pipeline;

import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.dispatch.MultiplexListener;
import callbacks.EventRowReader;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import encoding.SqlFields;
import eventstore.SimpleStoredEvent;
import eventstore.StoredEvent;
import eventstore.TransportStore;
import scheduling.UploadTask;
import sync.LockGuard;
import com.google.android.datatransport.runtime.TransportContext;
import transport.EventRecord;

public final class EventAction implements CallbackToFutureAdapter.Resolver, ListenerSet.Event, LockGuard.GuardedTask, TransportStore.CursorTransform {
    public final Object target;
    public final int kind;
    public final Object payload;

    public EventAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 1 to 3 pick specific callbacks. Any other kind, including 0, goes to
        // onVideoSizeChanged.
        switch (this.kind) {
            case 1:
                ((AnalyticsListener) obj).onPlaybackParametersChanged((AnalyticsListener.EventTime) this.target, (PlaybackParameters) this.payload);
                return;
            case 2:
                ((AnalyticsListener) obj).onAvailableCommandsChanged((AnalyticsListener.EventTime) this.target, (Player.Commands) this.payload);
                return;
            case 3:
                ((AnalyticsListener) obj).onCues((AnalyticsListener.EventTime) this.target, (List) this.payload);
                return;
            default:
                ((AnalyticsListener) obj).onVideoSizeChanged((AnalyticsListener.EventTime) this.target, (VideoSize) this.payload);
                return;
        }
    }

    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        ((AtomicReference) this.target).set(completer);
        // For example, a payload of "preview" yields the tag "preview-cancellation".
        return ((String) this.payload) + "-cancellation";
    }

    /**
     * Loads events in two queries. The first reads up to the configured load batch size of event
     * rows for the context, passing the list to EventRowReader. The second fetches metadata for
     * all collected ids at once into a map through MultiplexListener(7, map). Events that have
     * metadata are then rebuilt with it. When the context id is missing, the list stays empty.
     */
    @Override
    public final Object apply(Object arg) {
        TransportStore transportStore = (TransportStore) this.target;
        TransportContext context = (TransportContext) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) arg;
        SqlFields encoding = TransportStore.DEFAULT_ENCODING;
        ArrayList list = new ArrayList<>();
        Long contextId = TransportStore.getContextId(database, context);
        int i = 0;
        if (contextId != null) {
            TransportStore.tryWithCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                            "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(transportStore.config.getLoadBatchSize())),
                    new EventRowReader(transportStore, list, context));
        }
        HashMap map = new HashMap<>();
        // Builds the id filter inline. For example, ids 4, 7 and 9 give "event_id IN (4,7,9)", and
        // no events give "event_id IN ()".
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (; i < list.size(); i++) {
            builder.append(((StoredEvent) list.get(i)).getId());
            // Appends a comma only between ids, never after the last one.
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        TransportStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                selection.toString(), null, null, null, null), new MultiplexListener(7, map));
        // Attach the loaded metadata to each event that has any.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            // Events with no metadata entry keep their original object.
            if (!map.containsKey(event.getId())) {
                continue;
            }
            EventRecord.Builder recordBuilder = event.getEvent().toBuilder();
            for (TransportStore.Metadata metadata : (Set<TransportStore.Metadata>) map.get(event.getId())) {
                recordBuilder.addMetadata(metadata.key, metadata.value);
            }
            long id = event.getId();
            TransportContext eventContext = event.getContext();
            EventRecord record = recordBuilder.build();
            // Replaces the element through the iterator, so the list keeps its order and size.
            iterator.set(new SimpleStoredEvent(id, eventContext, record));
        }
        return list;
    }

    @Override
    public final Object flushPending() {
        UploadTask uploadTask = (UploadTask) this.target;
        Iterable events = (Iterable) this.payload;
        // Hands the whole batch of events to the event store in one call, and returns null as the
        // task result.
        uploadTask.eventStore.markProcessed(events);
        return null;
    }
}
