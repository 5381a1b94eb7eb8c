/*
 * Walks a cursor of event rows, builds an EventRecord for each row and appends it to the caller's
 * list as a SimpleStoredEvent of the one TransportContext given. apply itself returns null.
 * Payload bytes come from the row itself or, when the row's inline flag is 0, from a second query
 * on event_payloads.
 */
package callbacks;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;

import camera.pipeline.TaskDispatcher;
import eventstore.SimpleStoredEvent;
import eventstore.TransportStore;
import com.google.android.datatransport.runtime.TransportContext;
import transport.EventRecord;

/**
 * Reads event rows (_id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code,
 * inline) into stored events of one context; a payload that is not inline is joined from its
 * event_payloads chunks.
 */
public final class EventRowReader implements TransportStore.CursorTransform {
    private final TransportStore store;
    private final List list;
    private final TransportContext context;

    public EventRowReader(TransportStore store, List list, TransportContext context) {
        this.store = store;
        this.list = list;
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        // Columns are read by index, so the query behind this cursor must select them in the order
        // the class comment gives.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            String encodingName = cursor.getString(4);
            // The chunk rows are ordered by sequence_num, and the joined result is cast to byte[].
            byte[] payload = cursor.getInt(7) != 0 ? cursor.getBlob(5)
                    : (byte[]) TransportStore.tryWithCursor(store.getDb().query("event_payloads", new String[]{"bytes"},
                    "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), new TaskDispatcher(1));
            // A null encoding name falls back to DEFAULT_ENCODING, and a null code stays null
            // rather than becoming 0.
            EventRecord record = new EventRecord(cursor.getString(1), cursor.getLong(2), cursor.getLong(3),
                    encodingName == null ? TransportStore.DEFAULT_ENCODING : encoding.SqlFields.of(encodingName),
                    payload, cursor.isNull(6) ? null : cursor.getInt(6), new HashMap<>());
            list.add(new SimpleStoredEvent(id, context, record));
        }
        return null;
    }
}
