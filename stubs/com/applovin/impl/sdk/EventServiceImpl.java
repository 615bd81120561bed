// Stand-in for the AppLovin SDK (ad service, not rebuilt here).
package com.applovin.impl.sdk;

import recorder.Recorder;

public class EventServiceImpl {
    public static void b(EventServiceImpl service, String name, Object second, Object third) {
        Recorder.record("EventServiceImpl.b", service, name, second, third);
    }
}
