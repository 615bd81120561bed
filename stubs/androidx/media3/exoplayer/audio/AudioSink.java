// Stand-in for AndroidX Media3 (media player library, not rebuilt here).
package androidx.media3.exoplayer.audio;

import recorder.Recorder;

public interface AudioSink {
    public class Listener {
        public void b(Object value) {
            Recorder.record("AudioSink.Listener.b", this, value);
        }
    }
}
