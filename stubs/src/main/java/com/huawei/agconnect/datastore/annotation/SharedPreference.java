// Stand-in for the AppGallery Connect datastore: names where a field is stored.
package com.huawei.agconnect.datastore.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SharedPreference {
    String fileName();

    String key();

    Class<?> crypto();

    boolean isDynamic() default false;
}
