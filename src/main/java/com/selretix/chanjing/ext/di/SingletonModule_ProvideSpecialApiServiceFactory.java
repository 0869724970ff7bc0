/*
 * Dagger factory for an HttpController that SingletonModule.provideSpecialApiService builds from a
 * Retrofit instance. It differs from the no-argument provideApi path in that it needs that
 * Retrofit dependency. get() fetches Retrofit from its provider and calls the static helper, which
 * null-checks the result. The factory caches nothing.
 */
package com.selretix.chanjing.ext.di;

import com.selretix.chanjing.ext.net.HttpController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SingletonModule_ProvideSpecialApiServiceFactory implements Factory<HttpController> {
    private final SingletonModule module;
    private final Provider<Retrofit> retrofitProvider;

    private SingletonModule_ProvideSpecialApiServiceFactory(SingletonModule singletonModule, Provider<Retrofit> provider) {
        this.module = singletonModule;
        this.retrofitProvider = provider;
    }

    @Override
    public HttpController get() {
        // Each call resolves Retrofit from the provider before the module builds the service.
        return provideSpecialApiService(this.module, this.retrofitProvider.get());
    }

    public static SingletonModule_ProvideSpecialApiServiceFactory create(SingletonModule singletonModule, Provider<Retrofit> provider) {
        return new SingletonModule_ProvideSpecialApiServiceFactory(singletonModule, provider);
    }

    public static HttpController provideSpecialApiService(SingletonModule singletonModule, Retrofit retrofit) {
        HttpController provideSpecialApiService = singletonModule.provideSpecialApiService(retrofit);
        // A null service from the module is turned into a NullPointerException at this point.
        Preconditions.checkNotNullFromProvides(provideSpecialApiService);
        return provideSpecialApiService;
    }
}
