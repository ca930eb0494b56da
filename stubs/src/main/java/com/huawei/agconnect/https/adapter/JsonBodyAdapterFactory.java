// Stand-in for the AppGallery Connect transport: request bodies as JSON, by Gson.
package com.huawei.agconnect.https.adapter;

import com.google.gson.Gson;
import com.huawei.agconnect.https.Adapter;

public class JsonBodyAdapterFactory extends Adapter.Factory {
    private final Gson gson = new Gson();

    @Override
    public Adapter<Object, String> requestBodyAdapter() {
        return gson::toJson;
    }
}
