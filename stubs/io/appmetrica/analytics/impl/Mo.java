// Stand-in for an AppMetrica internal (analytics SDK, not rebuilt here): a component factory
// made from a kind, a name and the component it belongs to.
package io.appmetrica.analytics.impl;

public class Mo {
    public final int a;
    public final String b;
    public final Object c;

    public Mo(int a, String b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
