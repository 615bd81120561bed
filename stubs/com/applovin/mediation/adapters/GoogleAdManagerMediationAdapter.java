// Stand-in for the AppLovin MAX mediation adapters (ad service, not rebuilt here).
package com.applovin.mediation.adapters;

import com.google.android.gms.ads.rewarded.RewardItem;
import recorder.Recorder;

public class GoogleAdManagerMediationAdapter {
    public static void a(GoogleAdManagerMediationAdapter adapter, String value, RewardItem reward) {
        Recorder.record("GoogleAdManagerMediationAdapter.a", adapter, value, reward);
    }
}
