// Stand-in for Play Core's pack state (Play library, not rebuilt here): a name, b status, e total bytes.
package com.google.android.play.core.assetpacks;

public class bs {
    public final String a;
    public final int b;
    public final long e;

    public bs(String a, int b, long e) {
        this.a = a;
        this.b = b;
        this.e = e;
    }
}
