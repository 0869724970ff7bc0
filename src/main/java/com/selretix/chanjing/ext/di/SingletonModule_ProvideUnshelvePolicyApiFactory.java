/*
 * Dagger factory for UnshelvePolicyApi, which SingletonModule.provideUnshelvePolicyApi builds from
 * a Retrofit instance. Each get() fetches Retrofit from the stored provider and calls the static
 * helper. The helper passes the module's result through Dagger's null check before returning it.
 * Because only the module and provider are stored, repeated get() calls build the API again unless
 * the factory is wrapped in a caching provider.
 */
package com.selretix.chanjing.ext.di;

import com.selretix.chanjing.ext.api.UnshelvePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SingletonModule_ProvideUnshelvePolicyApiFactory implements Factory<UnshelvePolicyApi> {
    private final SingletonModule module;
    private final Provider<Retrofit> retrofitProvider;

    private SingletonModule_ProvideUnshelvePolicyApiFactory(SingletonModule singletonModule, Provider<Retrofit> provider) {
        this.module = singletonModule;
        this.retrofitProvider = provider;
    }

    @Override
    public UnshelvePolicyApi get() {
        // Retrofit is fetched from its provider each time, before the module is called.
        return provideUnshelvePolicyApi(this.module, this.retrofitProvider.get());
    }

    public static SingletonModule_ProvideUnshelvePolicyApiFactory create(SingletonModule singletonModule, Provider<Retrofit> provider) {
        return new SingletonModule_ProvideUnshelvePolicyApiFactory(singletonModule, provider);
    }

    public static UnshelvePolicyApi provideUnshelvePolicyApi(SingletonModule singletonModule, Retrofit retrofit) {
        UnshelvePolicyApi provideUnshelvePolicyApi = singletonModule.provideUnshelvePolicyApi(retrofit);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(provideUnshelvePolicyApi);
        return provideUnshelvePolicyApi;
    }
}
