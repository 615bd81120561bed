// Stand-in for AndroidX Media3 (media player library, not rebuilt here).
package androidx.media3.ui;

import android.graphics.Bitmap;
import recorder.Recorder;

public class PlayerView {
    public static void a(PlayerView view, Bitmap artwork) {
        Recorder.record("PlayerView.a", view, artwork);
    }
}
