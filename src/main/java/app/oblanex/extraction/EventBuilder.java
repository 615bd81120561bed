/*
 * Builds an Event from a payload and metadata, starting from a copy of an existing event's.
 */
package app.oblanex.extraction;

import java.util.HashMap;
import java.util.Map;

public final class EventBuilder {
    private final String payload;
    private final Map<String, String> metadata;

    EventBuilder(String payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = new HashMap<>(metadata);
    }

    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public Event build() {
        return new Event(payload, new HashMap<>(metadata));
    }
}
