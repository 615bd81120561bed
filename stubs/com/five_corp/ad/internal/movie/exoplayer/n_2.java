// Stand-in for the FIVE ads SDK (ad service, not rebuilt here).
package com.five_corp.ad.internal.movie.exoplayer;

import recorder.Recorder;

public class n_2 {
    public void b(m_2 value) {
        Recorder.record("n_2.b", this, value);
    }
}
