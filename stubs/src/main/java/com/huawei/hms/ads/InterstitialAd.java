// Stand-in for the HMS Ads kit: an interstitial loads at once, is shown full screen, then closed.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    private final PlaceholderAdView loader;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        loader = new PlaceholderAdView(context, 0xFF2E7D32);
    }

    public void setAdId(String adId) {
        loader.setAdId(adId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
        loader.setAdListener(adListener);
    }

    public void loadAd(AdParam adParam) {
        loader.loadAd(adParam);
    }

    public void show(Activity activity) {
        PlaceholderAdView.showFullScreen(activity, 0xFF2E7D32, adListener::onAdClosed);
    }
}
