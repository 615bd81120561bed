// Stand-in for the AppLovin SDK (ad service, not rebuilt here).
package com.applovin.impl;

public class h {
}
