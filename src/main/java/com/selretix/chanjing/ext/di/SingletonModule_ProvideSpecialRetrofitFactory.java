/*
 * Dagger factory for a Retrofit instance that SingletonModule.provideSpecialRetrofit assembles
 * from an OkHttpClient and a Moshi. get() resolves the client provider first and the Moshi
 * provider second, then calls the static helper, which null-checks the module's result. The
 * Retrofit produced here is the one the API factories in this package take as their Retrofit
 * dependency when wired together.
 */
package com.selretix.chanjing.ext.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SingletonModule_ProvideSpecialRetrofitFactory implements Factory<Retrofit> {
    private final SingletonModule module;
    private final Provider<Moshi> moshiProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * The constructor parameter order, client provider and then Moshi provider, must match create
     * and the argument order of provideSpecialRetrofit.
     */
    private SingletonModule_ProvideSpecialRetrofitFactory(SingletonModule singletonModule, Provider<OkHttpClient> provider, Provider<Moshi> provider2) {
        this.module = singletonModule;
        this.okHttpClientProvider = provider;
        this.moshiProvider = provider2;
    }

    @Override
    public Retrofit get() {
        // Java evaluates arguments left to right, so the client is obtained before Moshi on each
        // call.
        return provideSpecialRetrofit(this.module, this.okHttpClientProvider.get(), this.moshiProvider.get());
    }

    public static SingletonModule_ProvideSpecialRetrofitFactory create(SingletonModule singletonModule, Provider<OkHttpClient> provider, Provider<Moshi> provider2) {
        return new SingletonModule_ProvideSpecialRetrofitFactory(singletonModule, provider, provider2);
    }

    public static Retrofit provideSpecialRetrofit(SingletonModule singletonModule, OkHttpClient okHttpClient, Moshi moshi) {
        Retrofit provideSpecialRetrofit = singletonModule.provideSpecialRetrofit(okHttpClient, moshi);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(provideSpecialRetrofit);
        return provideSpecialRetrofit;
    }
}
