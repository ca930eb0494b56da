// Stand-in for the HMS Ads kit: the plain placeholder that every ad shows, a solid block with the
// word "Ad"; its load reports on the main thread and fails while HwAds.failLoads is set.
package com.huawei.hms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class PlaceholderAdView extends TextView {
    private AdListener adListener = new AdListener() {
    };

    public PlaceholderAdView(Context context, int color) {
        super(context);
        setText("Ad");
        setTextColor(Color.WHITE);
        setTextSize(24);
        setGravity(Gravity.CENTER);
        setBackgroundColor(color);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void setAdId(String adId) {
        setContentDescription("Ad " + adId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        HwAds.report(() -> {
            if (HwAds.failLoads) {
                adListener.onAdFailed(HwAds.NO_AD);
            } else {
                adListener.onAdLoaded();
            }
        }, 0);
    }

    /** Shows a full-screen placeholder for about two seconds, then closes it and runs closed. */
    public static void showFullScreen(Activity activity, int color, Runnable closed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(new PlaceholderAdView(activity, color));
        dialog.show();
        HwAds.report(() -> {
            dialog.dismiss();
            closed.run();
        }, 2000);
    }
}
