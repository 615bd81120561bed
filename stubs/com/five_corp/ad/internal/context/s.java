// Stand-in for the FIVE ads SDK (ad service, not rebuilt here).
package com.five_corp.ad.internal.context;

import com.five_corp.ad.internal.cache.r_2;
import com.five_corp.ad.internal.tracking_data.d_2;
import recorder.Recorder;

public class s {
    public void b(r_2 value) {
        Recorder.record("s.b", this, value);
    }

    public void b(d_2 value) {
        Recorder.record("s.b", this, value);
    }
}
