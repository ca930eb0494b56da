// Stand-in for the AppGallery Connect core: an instance's settings, read by "a/b" paths.
package com.huawei.agconnect;

import org.json.JSONObject;

public class AGConnectOptions {
    private final String identifier;
    private final JSONObject settings;

    AGConnectOptions(String identifier, JSONObject settings) {
        this.identifier = identifier;
        this.settings = settings;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** The value at a path such as "client/client_id", or null where there is none. */
    public String getString(String path) {
        JSONObject node = settings;
        String[] names = path.split("/");
        for (int i = 0; i < names.length - 1 && node != null; i++) {
            node = node.optJSONObject(names[i]);
        }
        return node == null ? null : node.optString(names[names.length - 1], null);
    }
}
