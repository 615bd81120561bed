// Stand-in for the AppLovin SDK (ad service, not rebuilt here).
package com.applovin.impl;

import recorder.Recorder;

public class i {
    public static void a(i target, b_2 second, String first, String third) {
        Recorder.record("i.a", target, second, first, third);
    }

    public static class b_2 {
    }
}
