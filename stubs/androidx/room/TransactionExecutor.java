// Stand-in for AndroidX Room (database library, not rebuilt here).
package androidx.room;

import recorder.Recorder;

public class TransactionExecutor {
    public void a() {
        Recorder.record("TransactionExecutor.a", this);
    }
}
