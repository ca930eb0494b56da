// Stand-in for HMS Core's base library: keeps the application that the app hands it.
package com.huawei.hms.api;

import android.app.Application;

public final class HuaweiMobileServicesUtil {
    private static Application application;

    private HuaweiMobileServicesUtil() {
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
