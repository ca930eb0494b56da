/*
 * Credential whose token is stored as given and copied unchanged into requests. Both fillRequest
 * overloads set provider code 12, that token and a JSON extra-data string with the password and
 * verification code. It matches the password credential except for the code and where the token
 * comes from.
 */
package com.huawei.agconnect.auth.internal.credential;

import android.util.Log;

import com.huawei.agconnect.auth.internal.server.request.LinkRequest;
import com.huawei.agconnect.auth.internal.server.request.SignInRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeCredential extends BaseAuthCredential {
  private static final String TAG = "VerifyCodeCredential";
  private String token;

  public VerifyCodeCredential(String token, String password, String verifyCode) {
    this.token = token;
    this.password = password;
    this.verifyCode = verifyCode;
  }

  /**
   * A null password or code is left out of the JSON, and a JSONException is only logged, so the
   * string may hold fewer fields.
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
    request.setProvider(12);
    request.setToken(token);
    request.setExtraData(buildExtraData());
  }

  @Override
  public void fillRequest(LinkRequest request) {
    request.setProvider(12);
    request.setToken(token);
    request.setExtraData(buildExtraData());
  }

  public String getToken() {
    return token;
  }

  @Override
  public int getProvider() {
    return 12;
  }
}
