// Stand-in for the AppGallery Connect core.
package com.huawei.agconnect.core.service.auth;

public interface OnTokenListener {
    void onChanged(TokenSnapshot snapshot);
}
