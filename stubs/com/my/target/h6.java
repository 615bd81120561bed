// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

import recorder.Recorder;

public class h6 {
    public void a(Object value) {
        Recorder.record("h6.a", this, value);
    }
}
