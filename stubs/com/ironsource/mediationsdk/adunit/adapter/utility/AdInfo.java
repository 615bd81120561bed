// Stand-in for ironSource LevelPlay's ad info (ad service, not rebuilt here).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
