// Stand-in for Google Mobile Ads (ad service, not rebuilt here).
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
