// Stand-in for the AppLovin MAX mediation adapters (ad service, not rebuilt here).
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import recorder.Recorder;

public class UnityAdsMediationAdapter {
    public static void a(UnityAdsMediationAdapter adapter, MaxSignalCollectionListener listener, String token) {
        Recorder.record("UnityAdsMediationAdapter.a", adapter, listener, token);
    }
}
