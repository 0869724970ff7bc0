/*
 * Dagger factory for the Moshi instance from SingletonModule.provideMoshi, which takes no
 * arguments. Both get() and the static provideMoshi call the module and null-check the result. The
 * factory stores only the module, so each get() returns whatever the module builds on that call.
 */
package com.selretix.chanjing.ext.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvideMoshiFactory implements Factory<Moshi> {
    private final SingletonModule module;

    private SingletonModule_ProvideMoshiFactory(SingletonModule singletonModule) {
        this.module = singletonModule;
    }

    @Override
    public Moshi get() {
        return provideMoshi(this.module);
    }

    public static SingletonModule_ProvideMoshiFactory create(SingletonModule singletonModule) {
        return new SingletonModule_ProvideMoshiFactory(singletonModule);
    }

    public static Moshi provideMoshi(SingletonModule singletonModule) {
        Moshi provideMoshi = singletonModule.provideMoshi();
        // Rejects a null Moshi with a NullPointerException before it can reach a consumer.
        Preconditions.checkNotNullFromProvides(provideMoshi);
        return provideMoshi;
    }
}
