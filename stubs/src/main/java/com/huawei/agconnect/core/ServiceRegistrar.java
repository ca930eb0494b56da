// Stand-in for the AppGallery Connect core: a library's list of services.
package com.huawei.agconnect.core;

import android.content.Context;

import java.util.List;

public interface ServiceRegistrar {
    List<Service> getServices(Context context);

    void initialize(Context context);
}
