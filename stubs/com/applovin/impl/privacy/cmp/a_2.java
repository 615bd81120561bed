// Stand-in for the AppLovin SDK (ad service, not rebuilt here).
package com.applovin.impl.privacy.cmp;

import com.applovin.impl.g0_2;
import com.google.android.ump.FormError;
import recorder.Recorder;

public class a_2 {
    public static void g(g0_2 first, a_3 second, a_2 target, FormError error) {
        Recorder.record("a_2.g", first, second, target, error);
    }

    public static class a_3 {
    }
}
