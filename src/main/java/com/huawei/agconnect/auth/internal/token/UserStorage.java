/*
 * Lazily created singleton that writes and deletes the stored current user in the auth preference
 * file. It uses the key "CurrentUser_" plus the instance identifier, e.g. "CurrentUser_abc" for
 * identifier "abc".
 */
package com.huawei.agconnect.auth.internal.token;

import com.huawei.agconnect.auth.internal.user.AGConnectDefaultUser;
import com.huawei.agconnect.common.api.AgcCrypto;
import com.huawei.agconnect.datastore.core.SharedPrefUtil;

public class UserStorage {
  private static UserStorage instance;
  private SharedPrefUtil preferences = SharedPrefUtil.getInstance();

  private UserStorage() {}

  public static synchronized UserStorage getInstance() {
    if (instance == null) {
      instance = new UserStorage();
    }
    return instance;
  }

  public void saveUser(UserManager userManager, String identifier) {
    if (userManager != null && identifier != null) {
      // This saves whatever UserManager's field holds at call time, and it does nothing if either
      // argument is null.
      preferences.put("com.huawei.agconnect.auth", "CurrentUser_"+identifier, AGConnectDefaultUser.class, userManager.currentUser, AgcCrypto.class);
    }
  }

  public void removeUser(String identifier) {
    preferences.remove("com.huawei.agconnect.auth", "CurrentUser_"+identifier);
  }
}
