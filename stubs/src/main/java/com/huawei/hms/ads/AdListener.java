// Stand-in for the HMS Ads kit: what a banner, native or interstitial ad reports.
package com.huawei.hms.ads;

/**
 * The kit's AdListener also has opened, clicked, leave and impression callbacks; this stub has
 * only these three.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdClosed() {
    }
}
