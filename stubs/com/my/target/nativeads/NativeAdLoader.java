// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target.nativeads;

import com.my.target.l_2;
import com.my.target.m_2;
import com.my.target.o7;
import recorder.Recorder;

public class NativeAdLoader {
    public void a(l_2 loader, o7 result, m_2 request) {
        Recorder.record("NativeAdLoader.a", this, loader, result, request);
    }
}
