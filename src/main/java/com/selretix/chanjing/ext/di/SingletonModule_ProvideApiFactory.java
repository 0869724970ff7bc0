/*
 * Dagger factory for an HttpController from SingletonModule.provideApi, which takes no
 * dependencies. get() and the static provideApi both call the module and return its result after a
 * not-null check. The factory keeps no instance, so every get() calls the module again.
 */
package com.selretix.chanjing.ext.di;

import com.selretix.chanjing.ext.net.HttpController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvideApiFactory implements Factory<HttpController> {
    private final SingletonModule module;

    private SingletonModule_ProvideApiFactory(SingletonModule singletonModule) {
        this.module = singletonModule;
    }

    @Override
    public HttpController get() {
        return provideApi(this.module);
    }

    public static SingletonModule_ProvideApiFactory create(SingletonModule singletonModule) {
        return new SingletonModule_ProvideApiFactory(singletonModule);
    }

    public static HttpController provideApi(SingletonModule singletonModule) {
        HttpController provideApi = singletonModule.provideApi();
        // Dagger's check throws NullPointerException if the module method returned null, so
        // callers never receive null.
        Preconditions.checkNotNullFromProvides(provideApi);
        return provideApi;
    }
}
