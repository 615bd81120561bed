// Stand-in for the FIVE ads SDK (ad service, not rebuilt here).
package com.five_corp.ad;

import recorder.Recorder;

public class f {
    public void a(Object value) {
        Recorder.record("f.a", this, value);
    }
}
