// Stand-in for the myTracker SDK (tracking service, not rebuilt here).
package com.my.tracker.obfuscated;

import android.content.Context;
import recorder.Recorder;

public class m0_2 {
    public static void g(m0_2 target, String value, b_2 second, Context context) {
        Recorder.record("m0_2.g", target, value, second, context);
    }

    public static class b_2 {
    }
}
