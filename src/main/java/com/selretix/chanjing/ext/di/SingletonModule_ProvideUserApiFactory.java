/*
 * Dagger factory for UserApi, built by SingletonModule.provideUserApi from a Retrofit instance.
 * get() resolves Retrofit from the stored provider and calls the static provideUserApi, which
 * null-checks the result. Nothing is cached, so every get() calls the module again.
 */
package com.selretix.chanjing.ext.di;

import com.selretix.chanjing.ext.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SingletonModule_ProvideUserApiFactory implements Factory<UserApi> {
    private final SingletonModule module;
    private final Provider<Retrofit> retrofitProvider;

    private SingletonModule_ProvideUserApiFactory(SingletonModule singletonModule, Provider<Retrofit> provider) {
        this.module = singletonModule;
        this.retrofitProvider = provider;
    }

    @Override
    public UserApi get() {
        // The provider is asked for Retrofit on each call.
        return provideUserApi(this.module, this.retrofitProvider.get());
    }

    public static SingletonModule_ProvideUserApiFactory create(SingletonModule singletonModule, Provider<Retrofit> provider) {
        return new SingletonModule_ProvideUserApiFactory(singletonModule, provider);
    }

    public static UserApi provideUserApi(SingletonModule singletonModule, Retrofit retrofit) {
        UserApi provideUserApi = singletonModule.provideUserApi(retrofit);
        // A null API from the module throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(provideUserApi);
        return provideUserApi;
    }
}
