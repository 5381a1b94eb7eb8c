/*
 * Turns a query cursor into a list of TransportContext, one per row. Columns are read by position:
 * 1 is the backend name, 2 the priority, 3 the extras. Column 0 and the kind field are not
 * consulted by apply.
 */
package app.dispatch;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

import eventstore.TransportStore;

/**
 * Reads transport_contexts rows (_id, backend_name, priority, extras) into TransportContexts.
 */
public final class CursorMapper implements TransportStore.CursorTransform {
    public final int kind;

    public CursorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        List<TransportContext> contexts = new ArrayList<>();
        // Reading starts wherever the cursor stands, so a fresh cursor is read from its first row.
        // The cursor is left open here.
        while (cursor.moveToNext()) {
            // Extras are stored as Base64 text. A null column stays null instead of being decoded.
            String extras = cursor.getString(3);
            contexts.add(TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    .setExtras(extras == null ? null : Base64.decode(extras, Base64.DEFAULT))
                    .build());
        }
        return contexts;
    }
}
