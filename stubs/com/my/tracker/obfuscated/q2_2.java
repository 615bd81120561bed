// Stand-in for the myTracker SDK (tracking service, not rebuilt here).
package com.my.tracker.obfuscated;

public class q2_2 {
}
