/*
 * Applies a Bundle's values to the session store and answers whether any value was new or
 * different (a null value counts as absent). Run it through SessionStore.runLocked.
 */
package app.oblanex.extraction;

import android.os.Bundle;

import java.util.Objects;
import java.util.function.Supplier;

public final class SessionUpdateTask implements Supplier<Boolean> {
    private final SessionStore store;
    private final Bundle bundle;

    /** The int names the update; 1, applying a Bundle, is the only one. */
    public SessionUpdateTask(SessionStore store, Bundle bundle, int update) {
        this.store = store;
        this.bundle = bundle;
    }

    @Override
    public Boolean get() {
        boolean changed = false;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            changed |= !Objects.equals(store.values.put(key, value), value);
        }
        return changed;
    }
}
