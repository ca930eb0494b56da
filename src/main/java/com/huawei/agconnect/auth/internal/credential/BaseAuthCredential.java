/*
 * Abstract base for sign-in credentials. It holds the password and verification code, which
 * subclasses assign directly through package access, and requires each subclass to copy its data
 * into link and sign-in requests.
 */
package com.huawei.agconnect.auth.internal.credential;

import com.huawei.agconnect.auth.AGConnectAuthCredential;
import com.huawei.agconnect.auth.internal.server.request.LinkRequest;
import com.huawei.agconnect.auth.internal.server.request.SignInRequest;

public abstract class BaseAuthCredential implements AGConnectAuthCredential {
  String password;
  String verifyCode;

  public String getPassword() {
    return password;
  }

  public abstract void fillRequest(LinkRequest request);

  public abstract void fillRequest(SignInRequest request);

  @Override
  public int getProvider() {
    // A subclass that does not override this reports -1.
    return -1;
  }
}
