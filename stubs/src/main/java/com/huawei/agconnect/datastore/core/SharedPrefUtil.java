// Stand-in for the AppGallery Connect datastore: values in the app's SharedPreferences, as JSON
// (Gson) encrypted by the crypto class given.
package com.huawei.agconnect.datastore.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.common.api.AgcCrypto;

/**
 * Stores each value as Gson JSON, encrypted by a new instance of the given crypto class, in a
 * private preferences file of the default instance's context. An entry whose decrypt gives null
 * reads as defValue.
 */
public class SharedPrefUtil {
    private static final SharedPrefUtil instance = new SharedPrefUtil();
    private final Gson gson = new Gson();

    private SharedPrefUtil() {
    }

    public static SharedPrefUtil getInstance() {
        return instance;
    }

    private static SharedPreferences file(String fileName) {
        return AGConnectInstance.getInstance().getContext()
                .getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    private static AgcCrypto crypto(Class<? extends AgcCrypto> type) {
        try {
            return type.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The stored value, or defValue where there is none or it cannot be read. */
    public Object get(String fileName, String key, Class<?> type, Object defValue,
            Class<? extends AgcCrypto> cryptoType) {
        String stored = file(fileName).getString(key, null);
        String json = stored == null ? null : crypto(cryptoType).decrypt(stored);
        return json == null ? defValue : gson.fromJson(json, type);
    }

    public void put(String fileName, String key, Class<?> type, Object value,
            Class<? extends AgcCrypto> cryptoType) {
        String json = gson.toJson(value, type);
        file(fileName).edit().putString(key, crypto(cryptoType).encrypt(json)).apply();
    }

    public void remove(String fileName, String key) {
        file(fileName).edit().remove(key).apply();
    }
}
