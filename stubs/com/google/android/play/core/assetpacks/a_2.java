// Stand-in for Play Core's asset-pack extraction controller (Play library, not rebuilt here).
package com.google.android.play.core.assetpacks;

import app.oblanex.extraction.PackStorage;
import app.playcore.internal.InstanceProvider;

public class a_2 {
    public final PackStorage a;
    public final InstanceProvider k;

    public a_2(PackStorage a, InstanceProvider k) {
        this.a = a;
        this.k = k;
    }

    public void b(boolean running) {
        recorder.Recorder.record("a_2.b", running);
    }
}
