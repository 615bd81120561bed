// Stand-in for ExoPlayer 2's unsupported-DRM error (media player library, not rebuilt here).
package com.google.android.exoplayer2.drm;

public class UnsupportedDrmException extends Exception {
}
