// Stand-in for AndroidX Room (database library, not rebuilt here).
package androidx.room;

/** The client's own observer of the tracker. */
public class MultiInstanceInvalidationClient$1 extends InvalidationTracker.Observer {
}
