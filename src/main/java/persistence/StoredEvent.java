/*
 * An event as loaded from the store: its row id, the transport context it was stored for, and
 * the event.
 */
package persistence;

import app.oblanex.extraction.Event;
import transport.TransportContext;

public final class StoredEvent {
    public final long id;
    public final TransportContext context;
    public final Event event;

    public StoredEvent(long id, TransportContext context, Event event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
