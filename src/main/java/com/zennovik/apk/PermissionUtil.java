package com.zennovik.apk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public final class PermissionUtil {

    // The permissions that the game asks for at start.
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionUtil() {
    }

    /**
     * True when every permission given is granted.
     */
    public static boolean verifyPermissions(Activity activity, String[] permissions) {
        // An empty array gives true.
        for (String permission : permissions) {
            // Context.checkSelfPermission exists from API 23, as does requestPermissions, so both
            // need that level or higher.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
