// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

public interface o0_2 {
    Object a(Object first, Object second);
}
