// Stand-in for the HMS Ads kit.
package com.huawei.hms.ads.reward;

public abstract class RewardAdLoadListener {
    public void onRewardedLoaded() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }
}
