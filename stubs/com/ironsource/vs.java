// Stand-in for the ironSource SDK (ad service, not rebuilt here).
package com.ironsource;

public class vs {
}
