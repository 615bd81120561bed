/* A provider for one numbered slot of the dependency graph; it takes its instance from source. */
package app.oblanex.extraction;

import app.playcore.internal.InstanceProvider;

public final class IndexedProvider implements InstanceProvider {
    private final InstanceProvider source;

    /** The index only numbers the slot. */
    public IndexedProvider(InstanceProvider source, int index) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
