// Stand-in for the FIVE ads SDK (ad service, not rebuilt here).
package com.five_corp.ad.internal.context;

import recorder.Recorder;

public class f {
    public static void a(d_2 listener, i context) {
        Recorder.record("f.a", listener, context);
    }
}
