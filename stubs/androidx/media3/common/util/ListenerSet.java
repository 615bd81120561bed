// Stand-in for AndroidX Media3 (media player library, not rebuilt here).
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void b(Object listener, FlagSet flags);
    }
}
