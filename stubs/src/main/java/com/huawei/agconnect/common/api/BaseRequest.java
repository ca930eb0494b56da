// Stand-in for the AppGallery Connect transport: what every request sends.
package com.huawei.agconnect.common.api;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.https.annotation.Header;

public class BaseRequest {
    @Header("sdkServiceName")
    private String sdkServiceName;

    @Header("sdkVersion")
    private String sdkVersion;

    private String accessToken;

    public void setSdkServiceName(String sdkServiceName) {
        this.sdkServiceName = sdkServiceName;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /** The client id of the default instance's settings. */
    public String getHeaderClientId() {
        return AGConnectInstance.getInstance().getOptions().getString("client/client_id");
    }
}
