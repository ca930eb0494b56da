/*
 * Hosts the Cordova web game and carries out the native actions it asks for: sign-in, banner,
 * native, reward and interstitial ads, the privacy dialog and quitting. onCreate stores the
 * activity in a static field for getInstance and loads the start page. It then shows the privacy
 * dialog and requests permissions, but only when they are still missing. Each ad method builds a
 * fresh ad object on the UI thread, starts a load and acts when its listener fires. Only showVideo
 * answers JavaScript, and it does so through the two public static fields.
 */
package com.zennovik.apk;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hmf.tasks.TaskExecutors;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.zennovik.adv.DDYBridge;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;

/**
 * The game: the web game in Cordova's web view. DDYBridge calls its methods from Cordova's
 * plugin thread, so each one does its work on the UI thread.
 */
public class MainActivity extends CordovaActivity {
    private static final String TAG = "MainActivity";
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Set in onCreate and never cleared here, so getInstance returns the most recently created
     * activity, or null before the first one.
     */
    private static MainActivity instance;

    // The pending video's JavaScript callback and the text that it is answered with.
    public static CallbackContext vcallbackcontext;
    public static String vmes;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before loadUrl, so getInstance already returns this activity while the start page
        // loads.
        instance = this;
        // launchUrl comes from CordovaActivity's configuration; the start test expects the bundled
        // index.html here.
        loadUrl(launchUrl);

        // Until the agreement flag is stored, the privacy dialog appears on every start.
        if (!SharedInfoService.getInstance(this).getIsAgreeProtocol()) {
            showYinSi();
        }
        // Asks for all of PermissionUtil.PERMISSIONS together as soon as any one is missing; when
        // all are granted, nothing is requested.
        if (!PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS)) {
            requestPermissions(PermissionUtil.PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
    }

    public void login() {
        // silentSignIn signs in without showing UI; the immediate executor runs the listener on
        // whichever thread completes the task.
        runOnUiThread(() -> HuaweiIdAuthManager.getService(this).silentSignIn()
                .addOnCompleteListener(TaskExecutors.immediate(), task -> {
                    if (task.isSuccessful()) {
                        Log.i(TAG, "signed in: " + task.getResult().getDisplayName());
                    } else {
                        // On failure the exception is cast to ApiException to log its status code,
                        // for example "sign in failed: 2001".
                        Log.e(TAG, "sign in failed: "
                                + ((ApiException) task.getException()).getStatusCode());
                    }
                }));
    }

    public void showBanner() {
        runOnUiThread(() -> {
            BannerView bannerView = new BannerView(this);
            bannerView.setAdId(Constant.HW_BannerID);
            // Each call adds another banner across the bottom before its load starts; the native
            // view below, by contrast, is added only after a successful load.
            addContentView(bannerView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            bannerView.loadAd(new AdParam.Builder().build());
        });
    }

    public void showNativeAd() {
        runOnUiThread(() -> {
            final NativeView nativeView = new NativeView(this);
            nativeView.setAdId(Constant.HW_NativeID);
            nativeView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Centred over the game only once loaded; a failed load leaves nothing on
                    // screen and is only logged.
                    addContentView(nativeView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }

                @Override
                public void onAdFailed(int errorCode) {
                    Log.e(TAG, "native ad failed: " + errorCode);
                }
            });
            nativeView.loadAd(new AdParam.Builder().build());
        });
    }

    /**
     * The reward answers JavaScript with vmes; a failure answers it with a failure text, which
     * JavaScript gets as an error.
     */
    public void showVideo() {
        runOnUiThread(() -> {
            // A new RewardAd is built on each call, and it is shown only after it has loaded.
            final RewardAd rewardAd = new RewardAd(this, Constant.HW_VideoID);
            rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
                @Override
                public void onRewardedLoaded() {
                    rewardAd.show(MainActivity.this, new RewardAdStatusListener() {
                        @Override
                        public void onRewarded() {
                            // vmes and vcallbackcontext are read when the reward arrives, not when
                            // showVideo is called, so whatever they hold at that moment is sent.
                            DDYBridge.videoSuccess(vmes, vcallbackcontext);
                        }
                    });
                }

                @Override
                public void onRewardAdFailedToLoad(int errorCode) {
                    // A load failure goes to the same callback with a text naming the error code,
                    // for example "video failed: 3".
                    DDYBridge.videoSuccess("video failed: " + errorCode, vcallbackcontext);
                }
            });
        });
    }

    public void ChaPing() {
        runOnUiThread(() -> {
            // The interstitial is loaded first and shown from onAdLoaded; a failed load is only
            // logged.
            final InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdId(Constant.HW_ChaPingID);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAd.show(MainActivity.this);
                }

                @Override
                public void onAdFailed(int errorCode) {
                    Log.e(TAG, "interstitial failed: " + errorCode);
                }
            });
            interstitialAd.loadAd(new AdParam.Builder().build());
        });
    }

    /**
     * The privacy protocol: Agree stores the flag, so the next launch shows the splash ad.
     */
    public void showYinSi() {
        // The dialog is not cancellable, so only a button closes it; Disagree just closes it and
        // leaves the flag unset, so it appears again on the next start.
        runOnUiThread(() -> new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree,
                        (dialog, which) -> SharedInfoService.getInstance(this).setIsAgreeProtocol(true))
                .setNegativeButton(R.string.privacy_disagree, null)
                .show());
    }

    public void QuitGame() {
        // Finishing on the UI thread closes the game without starting any other activity.
        runOnUiThread(this::finish);
    }
}
