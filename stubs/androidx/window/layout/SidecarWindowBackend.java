// Stand-in for AndroidX WindowManager (window layout library, not rebuilt here).
package androidx.window.layout;

import java.util.function.Consumer;

public class SidecarWindowBackend {
    public static class WindowLayoutChangeCallbackWrapper {
        public final Consumer<WindowLayoutInfo> c;

        public WindowLayoutChangeCallbackWrapper(Consumer<WindowLayoutInfo> callback) {
            c = callback;
        }
    }
}
