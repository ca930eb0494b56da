/*
 * Holds the current signed-in user for one AGConnectInstance and persists it, encrypted with
 * AgcCrypto, in the auth preference file under a key suffixed with the instance identifier. The
 * constructor restores that user. For the default instance, it also moves a user saved under the
 * unsuffixed legacy key to the new key. setCurrentUser writes or deletes the stored copy through
 * UserStorage, and setCurrentUserWithState also passes the new uid to TokenNotifier.
 */
package com.huawei.agconnect.auth.internal.token;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.auth.internal.user.AGConnectDefaultUser;
import com.huawei.agconnect.common.api.AgcCrypto;
import com.huawei.agconnect.core.service.auth.TokenSnapshot;
import com.huawei.agconnect.datastore.annotation.SharedPreference;
import com.huawei.agconnect.datastore.core.SharedPrefUtil;

public class UserManager {

  private final AGConnectInstance instance;
  private final String identifier;

  @SharedPreference(fileName = "com.huawei.agconnect.auth", key = "CurrentUser", crypto = AgcCrypto.class, isDynamic = true)
  AGConnectDefaultUser currentUser;

  public UserManager(AGConnectInstance instance) {
    this.instance = instance;
    this.identifier = instance.getOptions().getIdentifier();
    currentUser = (AGConnectDefaultUser) SharedPrefUtil.getInstance().get(
        "com.huawei.agconnect.auth", "CurrentUser_"+identifier, AGConnectDefaultUser.class, null, AgcCrypto.class);
    if (currentUser != null) {
      currentUser.setInstance(instance);
    }
    // Migrate a user stored under the legacy key for the default instance.
    if (instance == AGConnectInstance.getInstance("DEFAULT_INSTANCE")
        && currentUser == null) {
      AGConnectDefaultUser user = (AGConnectDefaultUser) SharedPrefUtil.getInstance().get(
          "com.huawei.agconnect.auth", "CurrentUser", AGConnectDefaultUser.class, null, AgcCrypto.class);
      if (user != null) {
        setCurrentUser(user);
        // The legacy entry is removed only after the user has been saved under the suffixed key.
        SharedPrefUtil.getInstance().remove("com.huawei.agconnect.auth", "CurrentUser");
      }
    }
  }

  public AGConnectDefaultUser getCurrentUser() {
    return currentUser;
  }

  public void setCurrentUser(AGConnectDefaultUser currentUser) {
    // The field must be assigned first, because UserStorage.saveUser reads userManager.currentUser
    // rather than taking the user as an argument.
    this.currentUser = currentUser;
    if (currentUser == null) {
      UserStorage.getInstance().removeUser(identifier);
    } else {
      UserStorage.getInstance().saveUser(this, identifier);
      currentUser.setInstance(instance);
    }
  }

  public void setCurrentUserWithState(
      AGConnectDefaultUser currentUser, TokenSnapshot.State state) {
    setCurrentUser(currentUser);
    String uid = currentUser != null ? currentUser.getUid() : null;
    TokenNotifier.getInstance().dispatch(state, uid);
  }
}
