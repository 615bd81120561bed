// Stand-in for AndroidX Media3 (media player library, not rebuilt here).
package androidx.media3.exoplayer.source;

import recorder.Recorder;

public class MediaSourceEventListener {
    public void s(int windowIndex, MediaSource.MediaPeriodId periodId, MediaLoadData loadData) {
        Recorder.record("MediaSourceEventListener.s", this, windowIndex, periodId, loadData);
    }

    public static class EventDispatcher {
        /** The window index. */
        public int a;
    }
}
