// Stand-in for the HMS Ads kit: there is no ad network here, every load fills with a plain
// placeholder and reports on the main thread.
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class HwAds {
    /** The error code of a load that finds no ad. */
    public static final int NO_AD = 3;

    /** Set only by tests: every load then fails with NO_AD. */
    public static boolean failLoads;

    private HwAds() {
    }

    /**
     * This only logs, unlike the kit, whose init sets up the ads SDK.
     */
    public static void init(Context context) {
        Log.i("HwAds", "ads are placeholders: no ad network here");
    }

    /** Runs the report on the main thread, after the current message, as an ad network answers. */
    public static void report(Runnable report, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(report, delayMillis);
    }
}
