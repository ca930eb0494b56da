// Stand-in for the HMS Ads kit: a native ad is a purple placeholder block.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.PlaceholderAdView;

public class NativeView extends PlaceholderAdView {
    public NativeView(Context context) {
        super(context, 0xFF6A2C91);
    }
}
