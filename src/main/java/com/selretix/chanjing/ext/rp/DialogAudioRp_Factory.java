/*
 * Supplies DialogAudioRp objects to Dagger from two providers, one for HttpController and one for
 * SavedStateHandle. On each call get reads each provider once and forwards both values to
 * newInstance in constructor order, so every call yields a new DialogAudioRp.
 */
package com.selretix.chanjing.ext.rp;

import androidx.lifecycle.SavedStateHandle;

import com.selretix.chanjing.ext.net.HttpController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DialogAudioRp_Factory implements Factory<DialogAudioRp> {
  private final Provider<HttpController> apiProvider;

  /**
   * Gives the saved-state handle that becomes the second constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private DialogAudioRp_Factory(Provider<HttpController> apiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.apiProvider = apiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DialogAudioRp get() {
    return newInstance(apiProvider.get(), savedStateHandleProvider.get());
  }

  public static DialogAudioRp_Factory create(Provider<HttpController> apiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DialogAudioRp_Factory(apiProvider, savedStateHandleProvider);
  }

  public static DialogAudioRp newInstance(HttpController api, SavedStateHandle savedStateHandle) {
    return new DialogAudioRp(api, savedStateHandle);
  }
}
