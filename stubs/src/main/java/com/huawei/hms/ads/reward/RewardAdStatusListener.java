// Stand-in for the HMS Ads kit.
package com.huawei.hms.ads.reward;

public abstract class RewardAdStatusListener {
    public void onRewarded() {
    }

    public void onRewardAdClosed() {
    }
}
