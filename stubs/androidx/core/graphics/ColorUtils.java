// Stand-in for AndroidX Core's colour helpers.
package androidx.core.graphics;

public final class ColorUtils {
    /** The colour with its alpha replaced. */
    public static int e(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
