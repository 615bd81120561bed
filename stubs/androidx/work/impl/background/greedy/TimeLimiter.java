// Stand-in for AndroidX WorkManager (background work library, not rebuilt here).
package androidx.work.impl.background.greedy;

import androidx.work.impl.StartStopToken;
import recorder.Recorder;

public class TimeLimiter {
    public final WorkLauncher b = new WorkLauncher();

    public static class WorkLauncher {
        public void c(StartStopToken token, int reason) {
            Recorder.record("TimeLimiter.WorkLauncher.c", this, token, reason);
        }
    }
}
