package com.huawei.agconnect.auth.internal.user;

import com.huawei.agconnect.AGConnectInstance;

/**
 * The signed-in user: its uid is stored, the instance it belongs to is bound after loading.
 */
public class AGConnectDefaultUser {
  private String uid;
  /**
   * transient keeps the instance out of the stored form, so setInstance must be called again after
   * a user is loaded.
   */
  private transient AGConnectInstance instance;

  public AGConnectDefaultUser(String uid) {
    this.uid = uid;
  }

  public String getUid() {
    return uid;
  }

  public void setInstance(AGConnectInstance instance) {
    this.instance = instance;
  }
}
