// Stand-in for AndroidX WorkManager (background work library, not rebuilt here).
package androidx.work.impl;

import androidx.work.Configuration;
import java.util.List;
import recorder.Recorder;

public class Schedulers {
    public static void b(Configuration configuration, WorkDatabase database, List<Scheduler> schedulers) {
        Recorder.record("Schedulers.b", configuration, database, schedulers);
    }
}
