package app.dispatch;

import android.database.Cursor;

import eventstore.TransportStore;

/**
 * A cursor transform of the telemetry store; kind 13 answers whether the cursor has a row.
 */
public final class MultiplexFunction implements TransportStore.CursorTransform {
    public final int kind;

    public MultiplexFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return ((Cursor) input).moveToNext();
    }
}
