/*
 * Drives the bridge actions the way the game's script does, through Cordova's exposed JavaScript
 * interface in a Robolectric MainActivity. It checks what the page is sent back and what appears
 * on screen or in the logs. openGame makes the page count as loaded and runs Cordova's bridge
 * handshake to get the secret that every exec call must pass.
 */
package com.zennovik.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeView;
import com.zennovik.apk.MainActivity;
import com.zennovik.apk.PermissionUtil;
import com.zennovik.apk.SharedInfoService;

import org.apache.cordova.ExposedJsApi;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Sends each action through Cordova's bridge as the game's JavaScript does. */
@RunWith(RobolectricTestRunner.class)
public class DDYBridgeTest {
    private MainActivity activity;
    private ExposedJsApi js;
    private int secret;
    private int callbacks;

    @Before
    public void openGame() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permissions and agreeing beforehand keeps onCreate from showing the dialog
        // or requesting permissions.
        shadowOf(app).grantPermissions(PermissionUtil.PERMISSIONS);
        SharedInfoService.getInstance(app).setIsAgreeProtocol(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cordova's web view is the first child of the content frame; views added later follow it.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        JsPromptResult prompt = new JsPromptResult(result -> { });
        // The "gap_init:0" prompt is Cordova's bridge handshake, and its answer is the secret as
        // text.
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, url, "", "gap_init:0", prompt);
        secret = Integer.parseInt(prompt.getStringResult());
        js = (ExposedJsApi) shadowOf(webView).getJavascriptInterface("_cordovaNative");
    }

    @After
    public void adsWork() {
        // failLoads is static, so it is reset after every test to keep one test's failing ads from
        // reaching the next.
        HwAds.failLoads = false;
    }

    /** Runs the action, lets the ads finish and gives what JavaScript is sent back. */
    private String send(String action, String argsJson) throws Exception {
        // Callback ids run cb1, cb2 and so on within a test, matching the ids in the expected
        // messages.
        String answer = js.exec(secret, "DDYBridge", action, "cb" + ++callbacks, argsJson);
        // Three seconds of main-looper time let ad loads and their listeners finish before the
        // queued messages are read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        String later = js.retrieveJsMessages(secret, false);
        // Joins the direct answer and any queued messages, treating null as empty.
        return (answer == null ? "" : answer) + (later == null ? "" : later);
    }

    @Test
    public void showVideoAnswersJavaScriptByArgumentOneAndFailure() throws Exception {
        // Cordova's message encoding: length, then S or F, keep-callback 0, status 1 (OK) or 9
        // (ERROR), the callback id, and s for a string. "S01 cb1 ssuccess" is 16 characters.
        assertEquals("16 S01 cb1 ssuccess", send("showVideo", "[\"video\",\"success\"]"));
        // With no second argument the error carries an empty string: "F09 cb2 s" is 9 characters.
        assertEquals("9 F09 cb2 s", send("showVideo", "[\"video\"]"));
        HwAds.failLoads = true;
        // With loads failing, the failure text arrives as an error; only the end of the output is
        // compared.
        assertTrue(send("showVideo", "[\"video\",\"success\"]").endsWith(" F09 cb3 svideo failed: 3"));
    }

    @Test
    public void showYinSiAgreeStoresTheFlag() throws Exception {
        // Cleared after openGame, so the final check sees only the agree button's effect.
        SharedInfoService.getInstance(activity).setIsAgreeProtocol(false);
        send("showYinSi", "[]");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's work before the flag is read.
        ShadowLooper.idleMainLooper();
        assertTrue(SharedInfoService.getInstance(activity).getIsAgreeProtocol());
    }

    @Test
    public void showBannerAndNativePutTheirAdsOnScreen() throws Exception {
        send("showBanner", "[]");
        send("showNative", "[]");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Index 0 is the web view; the banner is added at once and the native view after its load,
        // which sets their order.
        assertTrue(content.getChildAt(1) instanceof BannerView);
        assertTrue(content.getChildAt(2) instanceof NativeView);
    }

    @Test
    public void showInterstitialIsShownThenClosed() throws Exception {
        // Called without send, so the dialog can be checked after a single idle, before the 2 s
        // after which it is gone.
        js.exec(secret, "DDYBridge", "showInterstitial", "cb1", "[]");
        ShadowLooper.idleMainLooper();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(ad.isShowing());
    }

    @Test
    public void loginAndShowMoreGameLogTheirAnswer() throws Exception {
        send("login", "[]");
        send("showMoreGame", "[\"more\"]");
        // Exactly one failure log with code 2001, from the sign-in listener.
        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").stream()
                .filter(log -> log.msg.equals("sign in failed: 2001")).count());
        // The more-games action logs its raw argument JSON under the "jsbridge" tag.
        assertEquals(1, ShadowLog.getLogsForTag("jsbridge").stream()
                .filter(log -> log.msg.equals("[\"more\"]")).count());
    }

    @Test
    public void exitGameClosesTheGame() throws Exception {
        send("exitGame", "[]");
        assertTrue(activity.isFinishing());
        // Quitting finishes the activity and starts no other.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
