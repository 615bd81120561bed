// Stand-in for AndroidX Room (database library, not rebuilt here).
package androidx.room;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import recorder.Recorder;

public class InvalidationTracker {
    /** Observers and their wrappers, guarded by the map's own monitor. */
    public final ObserverMap j = new ObserverMap();

    public static class Observer {
    }

    public static class ObserverWrapper {
        public void b(String[] tables) {
            Recorder.record("InvalidationTracker.ObserverWrapper.b", this, tables);
        }
    }

    public static class ObserverMap extends LinkedHashMap<Observer, ObserverWrapper> implements Iterable<Map.Entry<Observer, ObserverWrapper>> {
        @Override
        public Iterator<Map.Entry<Observer, ObserverWrapper>> iterator() {
            return entrySet().iterator();
        }
    }
}
