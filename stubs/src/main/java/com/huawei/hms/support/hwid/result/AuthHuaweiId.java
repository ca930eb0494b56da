// Stand-in for the HUAWEI ID sign-in service: a signed-in account (none exists here).
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private String displayName;

    public String getDisplayName() {
        // Always null here, unlike a real account.
        return displayName;
    }
}
