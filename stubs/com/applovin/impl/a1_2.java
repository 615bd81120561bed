// Stand-in for the AppLovin SDK (ad service, not rebuilt here).
package com.applovin.impl;

import android.app.Activity;
import com.applovin.impl.adview.a_2;
import recorder.Recorder;

public class a1_2 {
    public static void b(a1_2 target, a_2 view, Activity activity, String value) {
        Recorder.record("a1_2.b", target, view, activity, value);
    }
}
