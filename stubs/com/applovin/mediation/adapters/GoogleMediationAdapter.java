// Stand-in for the AppLovin MAX mediation adapters (ad service, not rebuilt here).
package com.applovin.mediation.adapters;

import com.google.android.gms.ads.rewarded.RewardItem;
import recorder.Recorder;

public class GoogleMediationAdapter {
    public static void a(GoogleMediationAdapter adapter, String value, RewardItem reward) {
        Recorder.record("GoogleMediationAdapter.a", adapter, value, reward);
    }
}
