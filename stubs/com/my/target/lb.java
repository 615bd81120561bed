// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

import recorder.Recorder;

public class lb {
    public void f(Object value) {
        Recorder.record("lb.f", this, value);
    }
}
