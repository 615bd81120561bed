// Stand-in for the FIVE ads SDK (ad service, not rebuilt here).
package com.five_corp.ad.internal.ad;

import android.app.Activity;
import com.five_corp.ad.internal.view.G_2;
import recorder.Recorder;

public class j {
    public void a(Object value) {
        Recorder.record("j.a", this, value);
    }

    public void a(Activity activity, G_2 view, String value) {
        Recorder.record("j.a", this, activity, view, value);
    }
}
