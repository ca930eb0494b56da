// Stand-in for the HUAWEI ID sign-in service: hands out the sign-in service.
package com.huawei.hms.support.hwid;

import android.app.Activity;

import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public final class HuaweiIdAuthManager {
    private HuaweiIdAuthManager() {
    }

    public static HuaweiIdAuthService getService(Activity activity) {
        return new HuaweiIdAuthService();
    }
}
