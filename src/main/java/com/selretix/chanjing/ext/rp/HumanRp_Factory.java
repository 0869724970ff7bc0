/*
 * Builds HumanRp for Dagger from an HttpController and a SavedStateHandle. create keeps the two
 * providers. Each get reads both and passes them to newInstance. Callers that already hold the
 * arguments can call newInstance directly.
 */
package com.selretix.chanjing.ext.rp;

import androidx.lifecycle.SavedStateHandle;

import com.selretix.chanjing.ext.net.HttpController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HumanRp_Factory implements Factory<HumanRp> {
  /**
   * Held as a Provider rather than a value, so each get can fetch the current HttpController.
   */
  private final Provider<HttpController> apiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private HumanRp_Factory(Provider<HttpController> apiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.apiProvider = apiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public HumanRp get() {
    // Returns a new HumanRp on every call; the api provider is read before the savedStateHandle
    // provider.
    return newInstance(apiProvider.get(), savedStateHandleProvider.get());
  }

  public static HumanRp_Factory create(Provider<HttpController> apiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new HumanRp_Factory(apiProvider, savedStateHandleProvider);
  }

  public static HumanRp newInstance(HttpController api, SavedStateHandle savedStateHandle) {
    return new HumanRp(api, savedStateHandle);
  }
}
