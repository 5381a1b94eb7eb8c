/*
 * Wraps an SQLite database of transport events with static and instance helpers. getContextId
 * finds a context's row by backend name, priority and extras, tryWithCursor runs a transform on a
 * cursor and then closes it, and markProcessed deletes a batch of events by id. Config only
 * carries the load batch size passed to the constructor.
 */
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import app.dispatch.CallbackAdapter;
import encoding.SqlFields;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * The SQLite store of telemetry events (tables transport_contexts, events, event_metadata and
 * event_payloads). Its queries run through the cursor transforms of ActionRunner, EventAction,
 * TaskDispatcher, EventRowReader, CallbackAdapter and MultiplexListener.
 */
public class TransportStore {
    public static final SqlFields DEFAULT_ENCODING = SqlFields.of("proto");

    private final SQLiteDatabase db;
    public final Config config;

    public TransportStore(SQLiteDatabase db, int loadBatchSize) {
        this.db = db;
        this.config = new Config(loadBatchSize);
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * Returns the _id of the first transport_contexts row that matches the context, or null when
     * none matches. Priority is compared as its PriorityMapping integer and extras as Base64 text,
     * so both are converted before binding.
     */
    public static Long getContextId(SQLiteDatabase db, TransportContext context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        List<String> args = new ArrayList<>();
        args.add(context.getBackendName());
        args.add(String.valueOf(PriorityMapping.toInt(context.getPriority())));
        // SQL equality never matches NULL, so a context without extras needs an explicit is-null
        // clause instead of a bound argument.
        if (context.getExtras() == null) {
            selection.append(" and extras is null");
        } else {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(context.getExtras(), Base64.DEFAULT));
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection.toString(), args.toArray(new String[0]), null, null, null);
        return (Long) tryWithCursor(cursor, input -> ((Cursor) input).moveToNext() ? ((Cursor) input).getLong(0) : null);
    }

    /**
     * The finally block closes the cursor whether the transform returns or throws, so the cursor
     * must not be used after this returns.
     */
    public static Object tryWithCursor(Cursor cursor, CursorTransform transform) {
        try {
            return transform.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Iterable loadActiveContexts() {
        return (Iterable) new CallbackAdapter(1).apply(db);
    }

    /**
     * Builds a comma-separated id list and deletes those rows in one statement; e.g. events with
     * ids 3 and 7 give "3,7". An empty iterable issues no SQL, and every element must be a
     * StoredEvent or the cast fails.
     */
    public void markProcessed(Iterable events) {
        StringBuilder ids = new StringBuilder();
        for (Object event : events) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(((StoredEvent) event).getId());
        }
        if (ids.length() > 0) {
            db.execSQL("DELETE FROM events WHERE _id in (" + ids + ")");
        }
    }

    public interface CursorTransform {
        Object apply(Object input);
    }

    public static class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Key is compared with equals and must be non-null; value may be null on either side.
         */
        @Override
        public boolean equals(Object other) {
            return other instanceof Metadata && key.equals(((Metadata) other).key)
                    && java.util.Objects.equals(value, ((Metadata) other).value);
        }

        @Override
        public int hashCode() {
            // Matches equals: a null value adds 0, so key "a" with a null value hashes to
            // "a".hashCode() * 31.
            return key.hashCode() * 31 + java.util.Objects.hashCode(value);
        }
    }

    public static final class Config {
        private final int loadBatchSize;

        Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        public int getLoadBatchSize() {
            return loadBatchSize;
        }
    }
}
