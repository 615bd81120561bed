// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

import recorder.Recorder;

public class nb {
    public static class a_2 {
    }

    public void a(a_2 callback, b_2 value) {
        Recorder.record("nb.a", this, callback, value);
    }
}
