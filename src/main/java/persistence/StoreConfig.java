/*
 * Settings of the event store: at most loadBatchSize events are loaded in one batch.
 */
package persistence;

public final class StoreConfig {
    public final int loadBatchSize;

    public StoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
