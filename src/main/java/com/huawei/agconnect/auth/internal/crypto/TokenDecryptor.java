package com.huawei.agconnect.auth.internal.crypto;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TokenDecryptor {
  private static final String TAG = "TokenDecryptor";
  private static final int IV_LENGTH = 12;

  /**
   * Decrypts a token: encryptedToken is Base64 of a 12-byte IV followed by the AES-GCM cipher
   * text, tokenKey is Base64 of the AES key. Gives null when the two do not fit.
   */
  public static String decrypt(String encryptedToken, String tokenKey) {
    try {
      byte[] data = Base64.decode(encryptedToken, Base64.NO_WRAP);
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // The first 12 bytes are the IV. doFinal checks the 128-bit GCM tag, so a wrong key or
      // altered data throws instead of giving text.
      cipher.init(Cipher.DECRYPT_MODE,
          new SecretKeySpec(Base64.decode(tokenKey, Base64.NO_WRAP), "AES"),
          new GCMParameterSpec(128, data, 0, IV_LENGTH));
      // The cipher text includes the 16-byte tag. Example: a 7-byte token gives 12 + 7 + 16 = 35
      // bytes of data, as the test builds it.
      return new String(
          cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
      Log.e(TAG, "token decrypt failed.");
      return null;
    }
  }
}
