/*
 * Dagger factory for RecordApi, which SingletonModule.provideRecordApi builds from a Retrofit
 * instance. get() takes Retrofit from the stored provider and calls the static provideRecordApi.
 * That helper null-checks the module's result, so a null API fails during injection.
 */
package com.selretix.chanjing.ext.di;

import com.selretix.chanjing.ext.api.RecordApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SingletonModule_ProvideRecordApiFactory implements Factory<RecordApi> {
    private final SingletonModule module;
    private final Provider<Retrofit> retrofitProvider;

    private SingletonModule_ProvideRecordApiFactory(SingletonModule singletonModule, Provider<Retrofit> provider) {
        this.module = singletonModule;
        this.retrofitProvider = provider;
    }

    @Override
    public RecordApi get() {
        // Retrofit is fetched from its provider on each get(), so this factory does not hold one
        // itself.
        return provideRecordApi(this.module, this.retrofitProvider.get());
    }

    public static SingletonModule_ProvideRecordApiFactory create(SingletonModule singletonModule, Provider<Retrofit> provider) {
        return new SingletonModule_ProvideRecordApiFactory(singletonModule, provider);
    }

    public static RecordApi provideRecordApi(SingletonModule singletonModule, Retrofit retrofit) {
        RecordApi provideRecordApi = singletonModule.provideRecordApi(retrofit);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(provideRecordApi);
        return provideRecordApi;
    }
}
