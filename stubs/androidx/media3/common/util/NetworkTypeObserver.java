// Stand-in for AndroidX Media3 (media player library, not rebuilt here).
package androidx.media3.common.util;

public class NetworkTypeObserver {
    public int networkType;

    /** The current network type. */
    public int c() {
        return networkType;
    }

    public interface Listener {
        void a(int networkType);
    }
}
