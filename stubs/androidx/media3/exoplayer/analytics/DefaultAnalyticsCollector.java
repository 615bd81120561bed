// Stand-in for AndroidX Media3 (media player library, not rebuilt here).
package androidx.media3.exoplayer.analytics;

import android.util.SparseArray;

public class DefaultAnalyticsCollector {
    public final SparseArray<AnalyticsListener.EventTime> f = new SparseArray<>();
}
