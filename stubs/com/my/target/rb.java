// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

import android.content.Context;
import recorder.Recorder;

public class rb {
    public static void b(rb target, String value, u5.a_2 listener, Context context) {
        Recorder.record("rb.b", target, value, listener, context);
    }
}
