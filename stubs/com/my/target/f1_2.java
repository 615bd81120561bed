// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

public class f1_2 {
    public interface a_2 {
        void b();
    }
}
