// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

public class j0_2 {
    public interface d_2 {
        void a(Object value);
    }
}
