/*
 * Supplies AudioRecorder objects to Dagger: the factory holds a Context provider, and get asks it
 * for a Context and hands that to newInstance, which calls the constructor.
 */
package com.selretix.chanjing.ext.lib;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioRecorder_Factory implements Factory<AudioRecorder> {
  private final Provider<Context> contextProvider;

  private AudioRecorder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioRecorder get() {
    // Nothing is cached here, so every call yields a new recorder.
    return newInstance(contextProvider.get());
  }

  public static AudioRecorder_Factory create(Provider<Context> contextProvider) {
    return new AudioRecorder_Factory(contextProvider);
  }

  public static AudioRecorder newInstance(Context context) {
    return new AudioRecorder(context);
  }
}
