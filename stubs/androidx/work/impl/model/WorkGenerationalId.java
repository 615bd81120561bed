// Stand-in for AndroidX WorkManager (background work library, not rebuilt here).
package androidx.work.impl.model;

public class WorkGenerationalId {
    public final String a;

    public WorkGenerationalId(String workSpecId) {
        a = workSpecId;
    }
}
