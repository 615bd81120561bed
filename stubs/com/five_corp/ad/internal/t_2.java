// Stand-in for the FIVE ads SDK (ad service, not rebuilt here).
package com.five_corp.ad.internal;

import com.five_corp.ad.internal.context.g;
import com.five_corp.ad.internal.context.h;
import recorder.Recorder;

public class t_2 {
    public void a(h first, g second, m_2 third) {
        Recorder.record("t_2.a", this, first, second, third);
    }
}
