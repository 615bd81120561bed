// Stand-in for AndroidX WindowManager (window layout library, not rebuilt here).
package androidx.window.layout;

public class WindowLayoutInfo {
}
