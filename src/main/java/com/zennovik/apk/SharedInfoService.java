/*
 * Stores the privacy-agreement flag in the private preferences file "shared_info"; while unset, it
 * reads false.
 */
package com.zennovik.apk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags, in SharedPreferences.
 */
public class SharedInfoService {
    private static final String FILE_NAME = "shared_info";
    private static final String KEY_AGREE_PROTOCOL = "isAgreeProtocol";

    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        // Each call returns a new wrapper, but all of them open the same file, so a flag set
        // through one reads back through any other.
        return new SharedInfoService(context.getApplicationContext());
    }

    public boolean getIsAgreeProtocol() {
        return preferences.getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean agree) {
        // apply changes the in-memory value at once and writes it to disk in the background.
        preferences.edit().putBoolean(KEY_AGREE_PROTOCOL, agree).apply();
    }
}
