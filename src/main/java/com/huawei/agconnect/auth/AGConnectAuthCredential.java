package com.huawei.agconnect.auth;

/**
 * A credential that signs a user in; the provider says which kind it is.
 */
public interface AGConnectAuthCredential {
  /**
   * fillRequest copies this value into the request's provider, as the tests check.
   */
  int getProvider();
}
