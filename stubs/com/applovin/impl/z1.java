// Stand-in for the AppLovin SDK (ad service, not rebuilt here).
package com.applovin.impl;

import org.json.JSONObject;
import recorder.Recorder;

public class z1 {
    public static void a(z1 target, String value, y1_2 second, JSONObject json) {
        Recorder.record("z1.a", target, value, second, json);
    }
}
