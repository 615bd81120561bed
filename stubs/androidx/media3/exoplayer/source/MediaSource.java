// Stand-in for AndroidX Media3 (media player library, not rebuilt here).
package androidx.media3.exoplayer.source;

public interface MediaSource {
    public class MediaPeriodId {
    }
}
