/*
 * Walks the launch path across SplashActivity, LoadSoActivity and MainActivity under Robolectric,
 * starting each next screen from the intent the previous one sent. Each test sets the agreement
 * flag and permissions first, because they choose the path. Agreed goes through the splash ad and
 * LoadSoActivity; not agreed goes straight to the game. The splash cases also check timing: the
 * ad's end and a load failure each lead to one start, and a stopped splash starts nothing until it
 * is restarted. In none of these does the 6 s fallback start a second screen.
 */
package com.zennovik.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.function.AGConnectFunction;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.splash.SplashView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void adsWork() {
        // failLoads is static, so a failing-ads test must not leave it set for the next one.
        HwAds.failLoads = false;
    }

    /**
     * The state is set first because SplashActivity picks its path while setup takes it through
     * create, start and resume.
     */
    private ActivityController<SplashActivity> launch(boolean agreed) {
        shadowOf(app).grantPermissions(PermissionUtil.PERMISSIONS);
        SharedInfoService.getInstance(app).setIsAgreeProtocol(agreed);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    private static Intent nextStarted(android.app.Activity activity) {
        // Each call takes the next started intent off the queue, so a later null means nothing
        // more was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The start: splash ad, then LoadSoActivity, then MainActivity showing the start page. */
    @Test
    public void launcherShowsSplashAdThenLoadSoThenGame() {
        // Confirms that the settings file was read before anything depends on it.
        assertEquals("110000001",
                AGConnectInstance.getInstance().getOptions().getString("client/client_id"));
        assertNotNull(AGConnectFunction.getInstance());

        SplashActivity splash = launch(true).get();
        System.out.println("screen 1: " + splash.getClass().getSimpleName());
        // One idle loads the splash ad; nothing is started while it plays.
        ShadowLooper.idleMainLooper();
        SplashView splashView = splash.findViewById(R.id.splash_ad_view);
        assertNotNull(splashView.getDrawable());
        assertNull(nextStarted(splash));

        // After 2 s the ad has ended: LoadSoActivity is started and the splash is finishing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent toLoadSo = nextStarted(splash);
        assertEquals(LoadSoActivity.class.getName(), toLoadSo.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A further 6 s passes the fallback time without a second start.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(nextStarted(splash));

        LoadSoActivity loadSo = Robolectric.buildActivity(LoadSoActivity.class, toLoadSo).setup().get();
        System.out.println("screen 2: " + loadSo.getClass().getSimpleName());
        // LoadSoActivity starts MainActivity straight from onCreate.
        Intent toMain = nextStarted(loadSo);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        WebView webView = (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("screen 3: " + main.getClass().getSimpleName() + " showing "
                + shadowOf(webView).getLastLoadedUrl());
        // With the agreement stored and permissions granted, MainActivity shows no dialog and asks
        // for nothing.
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    /** Protocol not agreed: the game opens at once and asks for the protocol and permissions. */
    @Test
    public void protocolNotAgreedOpensGameAtOnceAndAsks() {
        SplashActivity splash = launch(false).get();
        Intent toMain = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        // Permissions are denied before MainActivity is created, so that onCreate requests them.
        shadowOf(app).denyPermissions(PermissionUtil.PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // All permissions are requested together, in PermissionUtil's order.
        assertEquals(Arrays.asList(PermissionUtil.PERMISSIONS),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
    }

    /** A failed splash jumps at once; the 6 s fallback then opens nothing more. */
    @Test
    public void splashFailureJumpsOnceAndFallbackOpensNothingMore() {
        HwAds.failLoads = true;
        SplashActivity splash = launch(true).get();
        ShadowLooper.idleMainLooper();
        // A failed load starts LoadSoActivity after a single idle, without waiting for the ad's
        // time.
        assertEquals(LoadSoActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(nextStarted(splash));
    }

    /** Stopped before the ad ends, nothing opens in the background; coming back moves on. */
    @Test
    public void stoppedSplashOpensNothingUntilRestarted() {
        ActivityController<SplashActivity> controller = launch(true);
        // Stopped before the ad ends: even 6 s later nothing opens and the splash is not
        // finishing.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(nextStarted(controller.get()));
        assertFalse(controller.get().isFinishing());

        // Returning to the foreground moves on to LoadSoActivity at once.
        controller.restart();
        assertEquals(LoadSoActivity.class.getName(),
                nextStarted(controller.get()).getComponent().getClassName());
    }
}
