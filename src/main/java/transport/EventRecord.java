/*
 * One telemetry event held in final fields, with a Builder made by toBuilder that starts from an
 * existing record and lets only metadata be added or overwritten. build returns a new record that
 * shares every other field with the source, including the same payload array, while its metadata
 * is the builder's own copy, so the source record's metadata never changes.
 */
package transport;

import java.util.HashMap;
import java.util.Map;

import encoding.SqlFields;

/**
 * One stored telemetry event: its transport, times, encoded payload, code and metadata.
 */
public final class EventRecord {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final SqlFields encoding;
    public final byte[] payload;
    public final Integer code;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, long eventMillis, long uptimeMillis, SqlFields encoding, byte[] payload, Integer code, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.encoding = encoding;
        this.payload = payload;
        this.code = code;
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private final EventRecord source;
        private final Map<String, String> metadata;

        Builder(EventRecord source) {
            this.source = source;
            // The copy keeps addMetadata from writing into the source record's map; a null source
            // map throws a NullPointerException here.
            this.metadata = new HashMap<>(source.metadata);
        }

        public Builder addMetadata(String key, String value) {
            // An existing key is overwritten with the new value.
            metadata.put(key, value);
            return this;
        }

        public EventRecord build() {
            // Each build passes the builder's own map, so records built from one builder share it
            // and later addMetadata calls show up in all of them.
            return new EventRecord(source.transportName, source.eventMillis, source.uptimeMillis, source.encoding, source.payload, source.code, metadata);
        }
    }
}
