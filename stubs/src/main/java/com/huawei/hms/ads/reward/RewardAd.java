// Stand-in for the HMS Ads kit: a rewarded ad loads at once, is shown full screen, grants its
// reward, then closes.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.PlaceholderAdView;

/**
 * Unlike the HMS kit, which rewards only an ad the user has watched, show here needs no prior
 * loadAd and always rewards from the full-screen placeholder's callback.
 */
public class RewardAd {
    private static final int COLOR = 0xFFB26A00;
    private final PlaceholderAdView loader;

    public RewardAd(Context context, String adId) {
        loader = new PlaceholderAdView(context, COLOR);
        loader.setAdId(adId);
    }

    public void loadAd(AdParam adParam, final RewardAdLoadListener listener) {
        loader.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onRewardedLoaded();
            }

            @Override
            public void onAdFailed(int errorCode) {
                listener.onRewardAdFailedToLoad(errorCode);
            }
        });
        loader.loadAd(adParam);
    }

    public void show(Activity activity, final RewardAdStatusListener listener) {
        PlaceholderAdView.showFullScreen(activity, COLOR, () -> {
            listener.onRewarded();
            listener.onRewardAdClosed();
        });
    }
}
