/*
 * Dagger factory for AppDataStore, built by SingletonModule.providePreferenceStorage from a
 * Context. get() fetches the Context from the stored provider and passes it through the static
 * helper, which null-checks the module's result. The factory keeps no instance of its own, so
 * sharing one store depends on how the factory is wrapped.
 */
package com.selretix.chanjing.ext.di;

import android.content.Context;

import com.selretix.chanjing.datastore.AppDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvidePreferenceStorageFactory implements Factory<AppDataStore> {
    private final Provider<Context> contextProvider;
    private final SingletonModule module;

    private SingletonModule_ProvidePreferenceStorageFactory(SingletonModule singletonModule, Provider<Context> provider) {
        this.module = singletonModule;
        this.contextProvider = provider;
    }

    @Override
    public AppDataStore get() {
        // The provider is asked for a Context on every call, then the module builds the store from
        // it.
        return providePreferenceStorage(this.module, this.contextProvider.get());
    }

    public static SingletonModule_ProvidePreferenceStorageFactory create(SingletonModule singletonModule, Provider<Context> provider) {
        return new SingletonModule_ProvidePreferenceStorageFactory(singletonModule, provider);
    }

    public static AppDataStore providePreferenceStorage(SingletonModule singletonModule, Context context) {
        AppDataStore providePreferenceStorage = singletonModule.providePreferenceStorage(context);
        // A null store from the module throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(providePreferenceStorage);
        return providePreferenceStorage;
    }
}
