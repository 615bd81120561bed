// Stand-in for the AppLovin SDK (ad service, not rebuilt here).
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import recorder.Recorder;

public class h2_2 {
    public static void e(h2_2 target, Activity activity, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
        Recorder.record("h2_2.e", target, activity, observer, container);
    }
}
