// Stand-in for the ironSource SDK (ad service, not rebuilt here).
package com.ironsource;

import android.content.Context;
import recorder.Recorder;

public class bt {
    public static void h(ts target, Context first, vs value, Context second) {
        Recorder.record("bt.h", target, first, value, second);
    }
}
