/*
 * Dagger factory for UserResourceApi from SingletonModule.provideUserResourceApi, which takes a
 * Retrofit instance. get() pulls Retrofit from its provider and passes it to the static helper,
 * which rejects a null result from the module. The factory holds no API object, so repeated calls
 * produce whatever the module returns each time.
 */
package com.selretix.chanjing.ext.di;

import com.selretix.chanjing.ext.api.UserResourceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SingletonModule_ProvideUserResourceApiFactory implements Factory<UserResourceApi> {
    private final SingletonModule module;
    private final Provider<Retrofit> retrofitProvider;

    private SingletonModule_ProvideUserResourceApiFactory(SingletonModule singletonModule, Provider<Retrofit> provider) {
        this.module = singletonModule;
        this.retrofitProvider = provider;
    }

    @Override
    public UserResourceApi get() {
        // Each get() resolves Retrofit anew before calling the module.
        return provideUserResourceApi(this.module, this.retrofitProvider.get());
    }

    public static SingletonModule_ProvideUserResourceApiFactory create(SingletonModule singletonModule, Provider<Retrofit> provider) {
        return new SingletonModule_ProvideUserResourceApiFactory(singletonModule, provider);
    }

    public static UserResourceApi provideUserResourceApi(SingletonModule singletonModule, Retrofit retrofit) {
        UserResourceApi provideUserResourceApi = singletonModule.provideUserResourceApi(retrofit);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(provideUserResourceApi);
        return provideUserResourceApi;
    }
}
