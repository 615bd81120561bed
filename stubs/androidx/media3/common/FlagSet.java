// Stand-in for AndroidX Media3 (media player library, not rebuilt here).
package androidx.media3.common;

public class FlagSet {
}
