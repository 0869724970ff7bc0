/*
 * Dagger factory for SubscribeApi, created by SingletonModule.provideSubscribeApi from a Retrofit
 * instance. get() pulls Retrofit from the stored provider and delegates to the static
 * provideSubscribeApi, which throws if the module returns null. The factory itself keeps no API
 * instance between calls.
 */
package com.selretix.chanjing.ext.di;

import com.selretix.chanjing.ext.api.SubscribeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SingletonModule_ProvideSubscribeApiFactory implements Factory<SubscribeApi> {
    private final SingletonModule module;
    private final Provider<Retrofit> retrofitProvider;

    private SingletonModule_ProvideSubscribeApiFactory(SingletonModule singletonModule, Provider<Retrofit> provider) {
        this.module = singletonModule;
        this.retrofitProvider = provider;
    }

    @Override
    public SubscribeApi get() {
        // Retrofit is resolved from its provider on every call.
        return provideSubscribeApi(this.module, this.retrofitProvider.get());
    }

    public static SingletonModule_ProvideSubscribeApiFactory create(SingletonModule singletonModule, Provider<Retrofit> provider) {
        return new SingletonModule_ProvideSubscribeApiFactory(singletonModule, provider);
    }

    public static SubscribeApi provideSubscribeApi(SingletonModule singletonModule, Retrofit retrofit) {
        SubscribeApi provideSubscribeApi = singletonModule.provideSubscribeApi(retrofit);
        // A null API from the module fails here with NullPointerException.
        Preconditions.checkNotNullFromProvides(provideSubscribeApi);
        return provideSubscribeApi;
    }
}
