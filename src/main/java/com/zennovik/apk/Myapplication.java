/*
 * Sets up the process once at startup. It first runs closeAndroidPDialog, then hands the
 * application context to Huawei Mobile Services and initializes the Ads Kit SDK and AppGallery
 * Connect before any activity starts.
 */
package com.zennovik.apk;

import android.annotation.SuppressLint;
import android.app.Application;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Myapplication extends Application {

    @Override
    public void onCreate(){
        super.onCreate();
        closeAndroidPDialog();

        // 在Application中设置全局context
        HuaweiMobileServicesUtil.setApplication(this);

        // 在Application中初始化Ads Kit广告SDK
        HwAds.init(this);

        // Reads assets/agconnect-services.json and registers the bundled libraries' services.
        AGConnectInstance.initialize(this);

    }

    @SuppressLint({"DiscouragedPrivateApi", "PrivateApi"})
    private void closeAndroidPDialog() {
        // Each reflective step has its own try block, so a missing class or member in the first
        // does not skip the second. Failures are only printed and never stop onCreate.
        try {
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            // This only looks up the String constructor and makes it accessible; no instance is
            // created.
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> aClass = Class.forName("android.app.ActivityThread");
            Method declaredMethod = aClass.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver. The returned
            // ActivityThread is the object whose mHiddenApiWarningShown field is then set to true.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
