/*
 * Dagger factory that supplies an AudioRecorder built by SingletonModule.provideAudioRecorder from
 * a Context. get() pulls the Context from the stored provider and delegates to the static
 * provideAudioRecorder, which guards against a null result. Whether callers share one recorder
 * depends on how this factory is wrapped, since the factory itself stores only the module and
 * provider.
 */
package com.selretix.chanjing.ext.di;

import android.content.Context;

import com.selretix.chanjing.ext.lib.AudioRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideAudioRecorderFactory implements Factory<AudioRecorder> {
    private final Provider<Context> contextProvider;
    private final SingletonModule module;

    private SingletonModule_ProvideAudioRecorderFactory(SingletonModule singletonModule, Provider<Context> provider) {
        this.module = singletonModule;
        this.contextProvider = provider;
    }

    @Override
    public AudioRecorder get() {
        // A new Context lookup and module call happen on every get().
        return provideAudioRecorder(this.module, this.contextProvider.get());
    }

    public static SingletonModule_ProvideAudioRecorderFactory create(SingletonModule singletonModule, Provider<Context> provider) {
        return new SingletonModule_ProvideAudioRecorderFactory(singletonModule, provider);
    }

    public static AudioRecorder provideAudioRecorder(SingletonModule singletonModule, Context context) {
        AudioRecorder provideAudioRecorder = singletonModule.provideAudioRecorder(context);
        // Throws NullPointerException if the module returns null, so a missing recorder fails at
        // injection time.
        Preconditions.checkNotNullFromProvides(provideAudioRecorder);
        return provideAudioRecorder;
    }
}
