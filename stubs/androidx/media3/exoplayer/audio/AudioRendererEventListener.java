// Stand-in for AndroidX Media3 (media player library, not rebuilt here).
package androidx.media3.exoplayer.audio;

import recorder.Recorder;

public class AudioRendererEventListener {
    public void e(Object value) {
        Recorder.record("AudioRendererEventListener.e", this, value);
    }

    public static class EventDispatcher {
        public final AudioRendererEventListener b = new AudioRendererEventListener();
    }
}
