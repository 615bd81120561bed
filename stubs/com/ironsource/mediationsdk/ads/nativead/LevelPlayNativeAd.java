// Stand-in for ironSource LevelPlay's native ad (ad service, not rebuilt here).
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import recorder.Recorder;

public class LevelPlayNativeAd {
    public static void d(LevelPlayNativeAd ad, AdInfo adInfo) {
        Recorder.record("LevelPlayNativeAd.d", ad, adInfo);
    }

    public static void f(LevelPlayNativeAd ad, AdInfo adInfo) {
        Recorder.record("LevelPlayNativeAd.f", ad, adInfo);
    }
}
