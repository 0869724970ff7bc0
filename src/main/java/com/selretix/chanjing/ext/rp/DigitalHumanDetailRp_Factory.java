/*
 * Supplies DigitalHumanDetailRp objects to Dagger from two providers, one for HttpController and
 * one for SavedStateHandle. On each call get reads each provider once and forwards both values to
 * newInstance in constructor order, so every call yields a new DigitalHumanDetailRp.
 */
package com.selretix.chanjing.ext.rp;

import androidx.lifecycle.SavedStateHandle;

import com.selretix.chanjing.ext.net.HttpController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DigitalHumanDetailRp_Factory implements Factory<DigitalHumanDetailRp> {
  private final Provider<HttpController> apiProvider;

  /**
   * Gives the saved-state handle that becomes the second constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private DigitalHumanDetailRp_Factory(Provider<HttpController> apiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.apiProvider = apiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DigitalHumanDetailRp get() {
    // The argument order here must match the DigitalHumanDetailRp constructor, which takes the
    // HttpController first and the handle second.
    return newInstance(apiProvider.get(), savedStateHandleProvider.get());
  }

  public static DigitalHumanDetailRp_Factory create(Provider<HttpController> apiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DigitalHumanDetailRp_Factory(apiProvider, savedStateHandleProvider);
  }

  public static DigitalHumanDetailRp newInstance(HttpController api,
      SavedStateHandle savedStateHandle) {
    return new DigitalHumanDetailRp(api, savedStateHandle);
  }
}
