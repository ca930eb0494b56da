// Stand-in for the AppGallery Connect core: what token listeners are told.
package com.huawei.agconnect.core.service.auth;

public interface TokenSnapshot {
    enum State {
        SIGNED_IN,
        SIGNED_OUT
    }

    State getState();

    String getUid();
}
