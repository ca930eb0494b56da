// Stand-in for the AppGallery Connect core: AES-GCM for stored values, with a random key that the
// app keeps in its own preferences file.
package com.huawei.agconnect.common.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.huawei.agconnect.AGConnectInstance;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Seals values with AES-GCM under a 16-byte key made once and kept in a private preferences file
 * of the default instance's context. Output is Base64 of the 12-byte IV followed by ciphertext and
 * tag, and decrypt gives null on any bad input.
 */
public class AgcCrypto {
    private static final String TAG = "AgcCrypto";
    private static final int IV_LENGTH = 12;

    private static SecretKeySpec key() {
        SharedPreferences keys = AGConnectInstance.getInstance().getContext()
                .getSharedPreferences("com.huawei.agconnect.crypto", Context.MODE_PRIVATE);
        String stored = keys.getString("key", null);
        if (stored == null) {
            byte[] fresh = new byte[16];
            new SecureRandom().nextBytes(fresh);
            stored = Base64.encodeToString(fresh, Base64.NO_WRAP);
            keys.edit().putString("key", stored).apply();
        }
        return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }

    public String encrypt(String plain) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(
                    ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array(),
                    Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null where the value cannot be decrypted. */
    public String decrypt(String encrypted) {
        try {
            byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH),
                    StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Logger.e(TAG, "cannot decrypt a stored value");
            return null;
        }
    }
}
