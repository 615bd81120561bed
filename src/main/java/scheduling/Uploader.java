/*
 * Sends stored events: deletes them from eventStore and counts drops in droppedCounter.
 */
package scheduling;

import persistence.EventStore;

public final class Uploader {
    public final EventStore eventStore;
    public final EventStore droppedCounter;

    public Uploader(EventStore eventStore, EventStore droppedCounter) {
        this.eventStore = eventStore;
        this.droppedCounter = droppedCounter;
    }
}
