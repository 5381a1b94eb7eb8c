package store;

import android.database.sqlite.SQLiteDatabase;

/**
 * The telemetry event store under its second name; Entry is one metadata row.
 */
public class TransportStore extends eventstore.TransportStore {
    public TransportStore(SQLiteDatabase db, int loadBatchSize) {
        super(db, loadBatchSize);
    }

    public interface CursorTransform extends eventstore.TransportStore.CursorTransform {
    }

    public static final class Entry extends Metadata {
        public Entry(String key, String value) {
            super(key, value);
        }
    }
}
