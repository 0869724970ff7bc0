/*
 * Dagger factory for WaterApi, which SingletonModule.provideWaterApi builds from a Retrofit
 * instance. get() takes Retrofit from the stored provider and calls the static provideWaterApi,
 * which null-checks the module's result. The factory stores no API instance between calls.
 */
package com.selretix.chanjing.ext.di;

import com.selretix.chanjing.ext.api.WaterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SingletonModule_ProvideWaterApiFactory implements Factory<WaterApi> {
    private final SingletonModule module;
    private final Provider<Retrofit> retrofitProvider;

    private SingletonModule_ProvideWaterApiFactory(SingletonModule singletonModule, Provider<Retrofit> provider) {
        this.module = singletonModule;
        this.retrofitProvider = provider;
    }

    @Override
    public WaterApi get() {
        // Retrofit comes from its provider on every call.
        return provideWaterApi(this.module, this.retrofitProvider.get());
    }

    public static SingletonModule_ProvideWaterApiFactory create(SingletonModule singletonModule, Provider<Retrofit> provider) {
        return new SingletonModule_ProvideWaterApiFactory(singletonModule, provider);
    }

    public static WaterApi provideWaterApi(SingletonModule singletonModule, Retrofit retrofit) {
        WaterApi provideWaterApi = singletonModule.provideWaterApi(retrofit);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(provideWaterApi);
        return provideWaterApi;
    }
}
