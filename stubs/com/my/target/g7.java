// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

import recorder.Recorder;

public class g7 {
    public void a(Object value) {
        Recorder.record("g7.a", this, value);
    }

    public void b(k value) {
        Recorder.record("g7.b", this, value);
    }
}
