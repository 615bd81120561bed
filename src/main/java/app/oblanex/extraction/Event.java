/*
 * A stored event: its payload and its metadata, name to value. Changed only through toBuilder.
 */
package app.oblanex.extraction;

import java.util.Map;

public final class Event {
    public final String payload;
    public final Map<String, String> metadata;

    public Event(String payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    public EventBuilder toBuilder() {
        return new EventBuilder(payload, metadata);
    }
}
