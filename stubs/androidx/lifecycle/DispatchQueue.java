// Stand-in for AndroidX Lifecycle (lifecycle library, not rebuilt here).
package androidx.lifecycle;

public class DispatchQueue {
}
