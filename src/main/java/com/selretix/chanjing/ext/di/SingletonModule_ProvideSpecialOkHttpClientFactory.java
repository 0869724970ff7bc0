/*
 * Dagger factory for the OkHttpClient returned by SingletonModule.provideSpecialOkHttpClient,
 * which needs no inputs. get() calls the static helper, and the helper calls the module and
 * rejects a null result. The factory holds only the module, so any sharing of one client is
 * decided outside this class.
 */
package com.selretix.chanjing.ext.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class SingletonModule_ProvideSpecialOkHttpClientFactory implements Factory<OkHttpClient> {
    private final SingletonModule module;

    private SingletonModule_ProvideSpecialOkHttpClientFactory(SingletonModule singletonModule) {
        this.module = singletonModule;
    }

    @Override
    public OkHttpClient get() {
        // Every get() calls the module again, since no client is stored here.
        return provideSpecialOkHttpClient(this.module);
    }

    public static SingletonModule_ProvideSpecialOkHttpClientFactory create(SingletonModule singletonModule) {
        return new SingletonModule_ProvideSpecialOkHttpClientFactory(singletonModule);
    }

    public static OkHttpClient provideSpecialOkHttpClient(SingletonModule singletonModule) {
        OkHttpClient provideSpecialOkHttpClient = singletonModule.provideSpecialOkHttpClient();
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(provideSpecialOkHttpClient);
        return provideSpecialOkHttpClient;
    }
}
