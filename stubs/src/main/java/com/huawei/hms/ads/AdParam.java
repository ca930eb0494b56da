// Stand-in for the HMS Ads kit: an ad request; there are no options here.
package com.huawei.hms.ads;

public class AdParam {
    private AdParam() {
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
