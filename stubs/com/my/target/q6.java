// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

import recorder.Recorder;

public class q6 {
    public static class d_2 {
        public void a(Object value) {
            Recorder.record("q6.d_2.a", this, value);
        }
    }
}
