package eventstore;

import com.google.android.datatransport.runtime.TransportContext;
import transport.EventRecord;

/**
 * An event as it is stored: its row id, its destination and the event.
 */
public interface StoredEvent {
    long getId();

    TransportContext getContext();

    EventRecord getEvent();
}
