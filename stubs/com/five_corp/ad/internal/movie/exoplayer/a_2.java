// Stand-in for the FIVE ads SDK (ad service, not rebuilt here).
package com.five_corp.ad.internal.movie.exoplayer;

import recorder.Recorder;

public class a_2 {
    public void a(com.five_corp.ad.internal.m_2 value) {
        Recorder.record("a_2.a", this, value);
    }
}
