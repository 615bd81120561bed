// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

import recorder.Recorder;

public class c3_2 {
    public void b(w3 source, h3_2 result, m_2 request) {
        Recorder.record("c3_2.b", this, source, result, request);
    }
}
