// Stand-in for AndroidX WorkManager (background work library, not rebuilt here).
package androidx.work.impl;

public class WorkDatabase {
}
