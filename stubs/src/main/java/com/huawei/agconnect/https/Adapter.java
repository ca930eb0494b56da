// Stand-in for the AppGallery Connect transport: turns a value into what is sent.
package com.huawei.agconnect.https;

public interface Adapter<F, T> {
    T adapter(F value);

    abstract class Factory {
        /** Turns a request's @Body into the text that is posted. */
        public abstract Adapter<Object, String> requestBodyAdapter();
    }
}
