// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

public class p3_2 extends t_2 {
}
