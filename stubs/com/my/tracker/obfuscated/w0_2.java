// Stand-in for the myTracker SDK (tracking service, not rebuilt here).
package com.my.tracker.obfuscated;

import android.content.Context;
import recorder.Recorder;

public class w0_2 {
    public static void b(Context context, y2 target, e0 first, w1_2 second) {
        Recorder.record("w0_2.b", context, target, first, second);
    }
}
