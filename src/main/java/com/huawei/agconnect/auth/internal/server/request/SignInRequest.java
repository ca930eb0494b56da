/*
 * Carries the provider, token and extra data that a credential's fillRequest sets before sign-in;
 * LinkRequest inherits these fields, so the same setters fill both request kinds.
 */
package com.huawei.agconnect.auth.internal.server.request;

/**
 * A sign-in request: the credential's provider, token and extra data.
 */
public class SignInRequest {
  private int provider;
  private String token;
  private String extraData;

  public int getProvider() {
    return provider;
  }

  public void setProvider(int provider) {
    this.provider = provider;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getExtraData() {
    return extraData;
  }

  public void setExtraData(String extraData) {
    this.extraData = extraData;
  }
}
