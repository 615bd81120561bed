/* The last known values of the extraction sessions; tasks read and change them under its lock. */
package app.oblanex.extraction;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class SessionStore {
    final Map<String, Object> values = new HashMap<>();

    public synchronized Object runLocked(Supplier<?> task) {
        return task.get();
    }
}
