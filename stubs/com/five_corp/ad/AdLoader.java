// Stand-in for the FIVE ads SDK (ad service, not rebuilt here).
package com.five_corp.ad;

import com.five_corp.ad.internal.context.i;
import recorder.Recorder;

public class AdLoader {
    public void a(h request, i context) {
        Recorder.record("AdLoader.a", this, request, context);
    }

    public static void a(AdLoader loader, com.five_corp.ad.internal.m_2 value) {
        Recorder.record("AdLoader.a", loader, value);
    }
}
