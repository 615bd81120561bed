// Stand-in for AndroidX Media3 (media player library, not rebuilt here).
package androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

public class SphericalGLSurfaceView {
    public final CopyOnWriteArrayList<VideoSurfaceListener> b = new CopyOnWriteArrayList<>();
    public SurfaceTexture h;
    public Surface i;

    public interface VideoSurfaceListener {
        void s(Surface surface);
    }
}
