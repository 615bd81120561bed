// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

public class u5 {
    public static class a_2 {
    }
}
