// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

import android.content.Context;
import recorder.Recorder;

public class z2_2 {
    public void a(String value, u5.a_2 listener, Context context) {
        Recorder.record("z2_2.a", this, value, listener, context);
    }
}
