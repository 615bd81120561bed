// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt here): a reward earned.
package com.applovin.mediation;

public class MaxReward {
}
