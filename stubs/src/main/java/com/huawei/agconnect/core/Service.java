// Stand-in for the AppGallery Connect core: a service's interface and its implementation.
package com.huawei.agconnect.core;

/**
 * Pairs a service type with its implementation class; the builder only carries both into build.
 */
public class Service {
    private final Class<?> type;
    private final Class<?> implementation;

    private Service(Class<?> type, Class<?> implementation) {
        this.type = type;
        this.implementation = implementation;
    }

    public static Builder builder(Class<?> type, Class<?> implementation) {
        return new Builder(type, implementation);
    }

    public Class<?> getType() {
        return type;
    }

    public Class<?> getImplementation() {
        return implementation;
    }

    public static class Builder {
        private final Class<?> type;
        private final Class<?> implementation;

        Builder(Class<?> type, Class<?> implementation) {
            this.type = type;
            this.implementation = implementation;
        }

        public Service build() {
            return new Service(type, implementation);
        }
    }
}
