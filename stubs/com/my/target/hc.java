// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

import recorder.Recorder;

public class hc {
    public void d(String value) {
        Recorder.record("hc.d", this, value);
    }
}
