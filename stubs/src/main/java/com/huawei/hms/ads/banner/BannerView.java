// Stand-in for the HMS Ads kit: a banner is a blue placeholder block.
package com.huawei.hms.ads.banner;

import android.content.Context;

import com.huawei.hms.ads.PlaceholderAdView;

public class BannerView extends PlaceholderAdView {
    public BannerView(Context context) {
        super(context, 0xFF1E4FA0);
    }
}
