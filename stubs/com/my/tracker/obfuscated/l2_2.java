// Stand-in for the myTracker SDK (tracking service, not rebuilt here).
package com.my.tracker.obfuscated;

import recorder.Recorder;

public class l2_2 {
    public static void a(l2_2 target, q2_2 first, Boolean flag, b3_2 third) {
        Recorder.record("l2_2.a", target, first, flag, third);
    }
}
