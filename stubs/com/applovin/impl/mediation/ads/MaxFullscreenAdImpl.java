// Stand-in for the AppLovin SDK (ad service, not rebuilt here).
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;
import com.applovin.impl.h;
import recorder.Recorder;

public class MaxFullscreenAdImpl {
    public static void g(MaxFullscreenAdImpl ad, Activity activity, Context context, h value) {
        Recorder.record("MaxFullscreenAdImpl.g", ad, activity, context, value);
    }

    public static void d(MaxFullscreenAdImpl ad, String first, String second, Activity activity) {
        Recorder.record("MaxFullscreenAdImpl.d", ad, first, second, activity);
    }
}
