// Stand-in for the AppGallery Connect core: the default instance, its settings from
// assets/agconnect-services.json and the services that the manifest's registrars give.
package com.huawei.agconnect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.huawei.agconnect.annotation.Singleton;
import com.huawei.agconnect.core.Service;
import com.huawei.agconnect.core.ServiceRegistrar;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class AGConnectInstance {
    private static final String DEFAULT_INSTANCE = "DEFAULT_INSTANCE";
    private static final Map<String, AGConnectInstance> instances = new HashMap<>();

    private final Context context;
    private final AGConnectOptions options;
    private final List<Service> services = new ArrayList<>();
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    private AGConnectInstance(Context context, AGConnectOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Builds the default instance: reads the settings file and registers every registrar that the
     * manifest names in a meta-data entry whose value is ServiceRegistrar.
     */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        try (InputStream in = app.getAssets().open("agconnect-services.json");
                Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            AGConnectInstance instance = new AGConnectInstance(app,
                    new AGConnectOptions(DEFAULT_INSTANCE, new JSONObject(scanner.next())));
            Bundle metaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if (ServiceRegistrar.class.getName().equals(metaData.get(key))) {
                        ServiceRegistrar registrar = (ServiceRegistrar) Class.forName(key).newInstance();
                        instance.services.addAll(registrar.getServices(app));
                        registrar.initialize(app);
                    }
                }
            }
            instances.put(DEFAULT_INSTANCE, instance);
        } catch (Exception e) {
            throw new IllegalStateException("AGConnectInstance initialize failed", e);
        }
    }

    public static AGConnectInstance getInstance() {
        return getInstance(DEFAULT_INSTANCE);
    }

    public static synchronized AGConnectInstance getInstance(String name) {
        return instances.get(name);
    }

    public Context getContext() {
        return context;
    }

    public AGConnectOptions getOptions() {
        return options;
    }

    /**
     * Builds the registered implementation with (Context, AGConnectInstance); a @Singleton one is
     * built once per instance.
     */
    public synchronized <T> T getService(Class<T> type) {
        for (Service service : services) {
            if (service.getType() != type) {
                continue;
            }
            Class<?> implementation = service.getImplementation();
            Object built = singletons.get(type);
            if (built == null) {
                try {
                    built = implementation.getConstructor(Context.class, AGConnectInstance.class)
                            .newInstance(context, this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot build " + implementation.getName(), e);
                }
                if (implementation.isAnnotationPresent(Singleton.class)) {
                    singletons.put(type, built);
                }
            }
            return type.cast(built);
        }
        return null;
    }
}
