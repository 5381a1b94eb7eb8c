/*
 * Exposes the event store of eventstore.TransportStore under this package, passing the database
 * and load batch size straight to it, and forwards withCursor to tryWithCursor, returning its
 * result.
 */
package transport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The telemetry event store under its third name.
 */
public class TransportStore extends eventstore.TransportStore {
    public TransportStore(SQLiteDatabase db, int loadBatchSize) {
        super(db, loadBatchSize);
    }

    public interface CursorTransform extends eventstore.TransportStore.CursorTransform {
    }

    public static Object withCursor(Cursor cursor, eventstore.TransportStore.CursorTransform transform) {
        return tryWithCursor(cursor, transform);
    }
}
