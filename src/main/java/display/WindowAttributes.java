/*
 * Window attribute changes.
 */
package display;

import android.view.WindowManager;

public final class WindowAttributes {
    /** Lets the window lay out into the display cutout on the short edges. */
    public static void adjust(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
