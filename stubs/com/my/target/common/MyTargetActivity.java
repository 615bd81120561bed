// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target.common;

import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import recorder.Recorder;

public class MyTargetActivity {
    public static class a_2 {
        /** Records the call and hands the insets back unchanged. */
        public WindowInsets a(FrameLayout layout, View view, WindowInsets insets) {
            Recorder.record("MyTargetActivity.a_2.a", this, layout, view, insets);
            return insets;
        }
    }
}
