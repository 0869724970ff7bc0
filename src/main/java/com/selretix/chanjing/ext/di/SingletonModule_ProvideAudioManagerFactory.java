/*
 * Dagger factory for AudioManager. create stores the module and a Context provider, and each get()
 * fetches a Context and passes it to SingletonModule.provideAudioManager through the static
 * helper. The helper can also be called directly with a ready Context. Nothing is cached, so each
 * get() asks both the provider and the module again.
 */
package com.selretix.chanjing.ext.di;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
    private final Provider<Context> contextProvider;
    private final SingletonModule module;

    private SingletonModule_ProvideAudioManagerFactory(SingletonModule singletonModule, Provider<Context> provider) {
        this.module = singletonModule;
        this.contextProvider = provider;
    }

    @Override
    public AudioManager get() {
        // The Context is fetched fresh from the provider on each call, before the module method
        // runs.
        return provideAudioManager(this.module, this.contextProvider.get());
    }

    public static SingletonModule_ProvideAudioManagerFactory create(SingletonModule singletonModule, Provider<Context> provider) {
        return new SingletonModule_ProvideAudioManagerFactory(singletonModule, provider);
    }

    public static AudioManager provideAudioManager(SingletonModule singletonModule, Context context) {
        AudioManager provideAudioManager = singletonModule.provideAudioManager(context);
        // A null from the module becomes a NullPointerException here and is never returned.
        Preconditions.checkNotNullFromProvides(provideAudioManager);
        return provideAudioManager;
    }
}
