// Stand-in for the AppLovin SDK (ad service, not rebuilt here).
package com.applovin.impl.sdk;

import java.io.File;
import recorder.Recorder;

public class c_2 {
    public static void b(c_2 target, File file, c_3 second, a_2 third) {
        Recorder.record("c_2.b", target, file, second, third);
    }

    public static class c_3 {
    }

    public static class a_2 {
    }
}
