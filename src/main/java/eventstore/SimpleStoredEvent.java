/*
 * Immutable value holder for a stored event: the constructor takes the row id, the transport
 * context and the event record, and each getter returns the field it was given, unchanged and
 * without null checks.
 */
package eventstore;

import com.google.android.datatransport.runtime.TransportContext;
import transport.EventRecord;

public final class SimpleStoredEvent implements StoredEvent {
    private final long id;
    private final TransportContext context;
    private final EventRecord event;

    public SimpleStoredEvent(long id, TransportContext context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getContext() {
        return context;
    }

    @Override
    public EventRecord getEvent() {
        return event;
    }
}
