/*
 * Credential that keeps its token in two stored parts and rebuilds it through TokenDecryptor
 * whenever a request is filled. Both fillRequest overloads write the same provider code 11, the
 * rebuilt token and a JSON extra-data string holding the password and verification code.
 */
package com.huawei.agconnect.auth.internal.credential;

import android.util.Log;

import com.huawei.agconnect.auth.internal.crypto.TokenDecryptor;
import com.huawei.agconnect.auth.internal.server.request.LinkRequest;
import com.huawei.agconnect.auth.internal.server.request.SignInRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordCredential extends BaseAuthCredential {
  private static final String TAG = "PasswordCredential";
  private String encryptedToken;
  private String tokenKey;

  public PasswordCredential(
      String encryptedToken, String tokenKey, String password, String verifyCode) {
    this.encryptedToken = encryptedToken;
    this.tokenKey = tokenKey;
    this.password = password;
    this.verifyCode = verifyCode;
  }

  /**
   * On a JSONException the error is only logged and whatever was put so far is serialized, so the
   * string may lack a field. A null value leaves its key out, which gives "{}" when both values
   * are null.
   */
  private String buildExtraData() {
    JSONObject extra = new JSONObject();
    try {
      extra.put("password", password);
      extra.put("verifyCode", verifyCode);
    } catch (JSONException e) {
      Log.e(TAG, "JSONException when generateExtraData.");
    }
    return extra.toString();
  }

  @Override
  public void fillRequest(SignInRequest request) {
    request.setProvider(11);
    request.setToken(getToken());
    request.setExtraData(buildExtraData());
  }

  @Override
  public void fillRequest(LinkRequest request) {
    request.setProvider(11);
    request.setToken(getToken());
    request.setExtraData(buildExtraData());
  }

  // The token is built from both stored parts on each call.
  public String getToken() {
    return TokenDecryptor.decrypt(this.encryptedToken, this.tokenKey);
  }

  @Override
  public int getProvider() {
    return 11;
  }
}
