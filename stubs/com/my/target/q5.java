// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

import recorder.Recorder;

public class q5 {
    public void a(Object value) {
        Recorder.record("q5.a", this, value);
    }
}
