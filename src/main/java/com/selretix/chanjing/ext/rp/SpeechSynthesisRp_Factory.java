/*
 * Builds SpeechSynthesisRp for Dagger from two HttpController providers, a SavedStateHandle
 * provider and an AudioManager provider. create stores all four in fixed positions. Each get reads
 * every provider once, in that order, and hands the values to newInstance, which runs the
 * constructor.
 */
package com.selretix.chanjing.ext.rp;

import android.media.AudioManager;

import androidx.lifecycle.SavedStateHandle;

import com.selretix.chanjing.ext.net.HttpController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpeechSynthesisRp_Factory implements Factory<SpeechSynthesisRp> {
  /**
   * Supplies the first HttpController argument, api.
   */
  private final Provider<HttpController> apiProvider;

  /**
   * Has the same type as apiProvider, so only its position in the constructor and in create
   * decides that it feeds the apiTimeOut argument. Swapping the two arguments would compile and
   * silently swap the controllers.
   */
  private final Provider<HttpController> apiTimeOutProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the AudioManager argument; it is read on every get like the other providers.
   */
  private final Provider<AudioManager> audioManagerProvider;

  private SpeechSynthesisRp_Factory(Provider<HttpController> apiProvider,
      Provider<HttpController> apiTimeOutProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.apiProvider = apiProvider;
    this.apiTimeOutProvider = apiTimeOutProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public SpeechSynthesisRp get() {
    // Reads api, apiTimeOut, savedStateHandle and audioManager in constructor order and returns a
    // new SpeechSynthesisRp each time.
    return newInstance(apiProvider.get(), apiTimeOutProvider.get(), savedStateHandleProvider.get(), audioManagerProvider.get());
  }

  public static SpeechSynthesisRp_Factory create(Provider<HttpController> apiProvider,
      Provider<HttpController> apiTimeOutProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new SpeechSynthesisRp_Factory(apiProvider, apiTimeOutProvider, savedStateHandleProvider, audioManagerProvider);
  }

  /**
   * The two HttpController parameters must be passed in this order, since the types cannot catch a
   * mix-up.
   */
  public static SpeechSynthesisRp newInstance(HttpController api, HttpController apiTimeOut,
      SavedStateHandle savedStateHandle, AudioManager audioManager) {
    return new SpeechSynthesisRp(api, apiTimeOut, savedStateHandle, audioManager);
  }
}
