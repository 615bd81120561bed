// Stand-in for the FIVE ads SDK (ad service, not rebuilt here).
package com.five_corp.ad.internal.adselector;

import com.five_corp.ad.internal.context.i;
import com.five_corp.ad.internal.context.j;
import recorder.Recorder;

public class a_2 {
    public static void a(b_2 selector, i value) {
        Recorder.record("a_2.a", selector, value);
    }

    public void a(Object first, j second, b_2 third) {
        Recorder.record("a_2.a", this, first, second, third);
    }
}
