// Stand-in for AndroidX Core (support library, not rebuilt here).
package androidx.core.content.res;

import recorder.Recorder;

public class ResourcesCompat {
    public static class FontCallback {
        public void c(Object value) {
            Recorder.record("ResourcesCompat.FontCallback.c", this, value);
        }
    }
}
