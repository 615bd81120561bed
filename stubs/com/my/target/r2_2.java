// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

import recorder.Recorder;

public class r2_2 {
    public void a(Object value) {
        Recorder.record("r2_2.a", this, value);
    }
}
