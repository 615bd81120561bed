/*
 * Screen rectangles.
 */
package screen;

import android.app.Activity;
import android.graphics.Rect;

public final class ScreenRects {
    /** A notch of the given size, centred at the top of the activity's screen. */
    public static Rect fromNotchSize(Activity activity, int width, int height) {
        int left = (activity.getResources().getDisplayMetrics().widthPixels - width) / 2;
        return new Rect(left, 0, left + width, height);
    }
}
