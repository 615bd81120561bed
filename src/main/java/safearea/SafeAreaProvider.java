/*
 * Answers about the screen's notch and puts an activity in fullscreen.
 */
package safearea;

import android.app.Activity;
import android.graphics.Rect;

public interface SafeAreaProvider {
    Rect getNotchRect(Activity activity);

    boolean hasMiuiNotch(Activity activity);

    void setFullscreen(Activity activity);
}
