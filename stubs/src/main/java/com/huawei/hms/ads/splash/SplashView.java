// Stand-in for the HMS Ads kit: the splash ad shows the slogan image and is dismissed after about
// two seconds; while HwAds.failLoads is set its load fails.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class SplashView extends ImageView {
    private int sloganResId;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** The logo is not drawn by this stand-in. */
    public void setLogoResId(int logoResId) {
    }

    public void setSloganResId(int sloganResId) {
        this.sloganResId = sloganResId;
    }

    /** The media name is not drawn by this stand-in. */
    public void setMediaNameResId(int mediaNameResId) {
    }

    /** There is no sound here. */
    public void setAudioFocusType(int audioFocusType) {
    }

    public void load(String adId, int orientation, AdParam adParam, final SplashAdLoadListener listener) {
        HwAds.report(() -> {
            if (HwAds.failLoads) {
                listener.onAdFailedToLoad(HwAds.NO_AD);
                return;
            }
            setImageResource(sloganResId);
            listener.onAdLoaded();
            HwAds.report(listener::onAdDismissed, 2000);
        }, 0);
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
