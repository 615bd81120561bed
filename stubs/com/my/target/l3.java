// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

import recorder.Recorder;

public class l3 {
    public void b(v5 source, p3_2 result, m_2 request) {
        Recorder.record("l3.b", this, source, result, request);
    }
}
