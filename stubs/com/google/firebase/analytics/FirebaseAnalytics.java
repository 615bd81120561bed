// Stand-in for Firebase Analytics (analytics service, not rebuilt here).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import recorder.Recorder;

public final class FirebaseAnalytics {
    /** The event sink the code logs through. */
    public static final class Sink {
        public void zzh(String name, Bundle params) {
            Recorder.record("FirebaseAnalytics.zzh", name, params);
        }
    }

    public final Sink a = new Sink();

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }
}
