// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

import recorder.Recorder;

public class u1_2 {
    public void a(Object value) {
        Recorder.record("u1_2.a", this, value);
    }
}
