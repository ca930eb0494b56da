/*
 * Shows a Huawei splash ad and then moves on to LoadSoActivity. loadAd either skips the ad and
 * opens MainActivity, or starts the ad load together with a 6000 ms fallback timer. Ad failure, ad
 * dismissal, the timer and onRestart all go through jump, whose hasPaused flag lets only the first
 * caller navigate. onStop sets the flag, so callbacks that arrive while the activity is stopped do
 * nothing, and onRestart clears it and jumps at once.
 */
package com.zennovik.apk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

/**
 * An activity that displays a splash advertisement.
 */
public class SplashActivity extends Activity {
    public static String TAG = "splash";
    private static final int MSG_AD_TIMEOUT = 1001;
    private int defaultSlogan = R.drawable.default_slogan;

    private boolean hasPaused = false;

    /**
     * A message jumps only while this window has focus. Returning false lets the Handler's own
     * handleMessage run afterwards.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (SplashActivity.this.hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadAd();
    }

    private void loadAd() {
        // Obtain the adIds for splash ad display.
        String adId = Constant.HW_SplanshID;

        SharedInfoService sharedInfoService = SharedInfoService.getInstance(this);

        // Example: a launch whose intent action is MAIN, with permissions granted but the protocol
        // not agreed, opens MainActivity with no ad. An intent with a null action always loads the
        // ad, whatever the permission or agreement state.
        if ((getIntent().getAction() != null)
                && (!PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS)
                || !sharedInfoService.getIsAgreeProtocol())) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
            return;
        }

        // Obtain an ad request object.
        AdParam adParam = new AdParam.Builder().build();

        // Obtain the splash ad listener object.
        SplashView.SplashAdLoadListener adListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG,"onAdLoaded: " );
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG,"onAdFailedToLoad: " );
                jump();
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG,"onAdDismissed: " );
                jump();
            }
        };
        // Fall back to the next screen if the ad has not finished in time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG,"四秒进入主页: " );
                jump();
            }
        }, 6000);

        // Set the splash ad parameters and complete an ad request.
        SplashView splashView = findViewById(R.id.splash_ad_view);
        splashView.setLogoResId(R.drawable.app_icon);
        splashView.setSloganResId(defaultSlogan);
        splashView.setMediaNameResId(R.string.app_name);
        splashView.setAudioFocusType(1);
        splashView.load(adId, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, adParam, adListener);

    }

    private void jump() {
        Log.e(TAG,"jump: " );
        // The first caller sets the flag, so a later ad callback or timer firing cannot start
        // LoadSoActivity a second time.
        if (!hasPaused) {
            hasPaused = true;

            startActivity(new Intent(SplashActivity.this, LoadSoActivity.class));
            finish();
        }
    }


    @Override
    protected void onStop() {
        // Cancel the timeout timer.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        // Setting the flag here also stops a pending ad callback from navigating while the
        // activity is in the background.
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared just before jump, so returning to a stopped splash goes straight to
        // LoadSoActivity instead of waiting for the ad again.
        hasPaused = false;
        jump();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
