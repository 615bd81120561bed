// Stand-in for Firebase Cloud Messaging (push service, not rebuilt here).
package com.google.firebase.messaging;

import android.content.Intent;
import recorder.Recorder;

public class h {
    public void a(Intent intent) {
        Recorder.record("h.a", this, intent);
    }
}
