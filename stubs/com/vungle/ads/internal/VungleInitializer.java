// Stand-in for the Vungle SDK (ad service, not rebuilt here).
package com.vungle.ads.internal;

import adinit.InitCallback;
import android.content.Context;
import recorder.Recorder;

public class VungleInitializer {
    public static void a(Context context, String appId, VungleInitializer initializer, InitCallback callback) {
        Recorder.record("VungleInitializer.a", context, appId, initializer, callback);
    }
}
