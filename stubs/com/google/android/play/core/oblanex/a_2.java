// Stand-in for Play Core's logger (asset-pack delivery, not rebuilt here).
package com.google.android.play.core.oblanex;

import recorder.Recorder;

public class a_2 {
    public static final a_2 m = new a_2();

    public void f(String message, Object... args) {
        Recorder.record("a_2.f", message, args);
    }
}
