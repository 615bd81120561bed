// Stand-in for the Five ad SDK (ad service, not rebuilt here).
package com.five_corp.ad;

import recorder.Recorder;

public class AdLoader {
    public static void a(AdLoader loader, com.five_corp.ad.internal.m_2 value) {
        Recorder.record("AdLoader.a", loader, value);
    }
}
