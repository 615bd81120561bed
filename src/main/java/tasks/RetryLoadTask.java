/*
 * A delayed retry of a failed load: kind 26 reloads an InterstitialAd, 27 a RewardedAd.
 */
package tasks;

import app.ads.InterstitialAd;
import app.ads.RewardedAd;

public final class RetryLoadTask implements Runnable {
    private final Object wrapper;
    private final int kind;

    public RetryLoadTask(Object wrapper, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 26)
            ((InterstitialAd) wrapper).loadAd();
        else if (kind == 27)
            ((RewardedAd) wrapper).loadAd();
    }
}
