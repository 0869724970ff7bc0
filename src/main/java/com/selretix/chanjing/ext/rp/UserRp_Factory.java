/*
 * Builds UserRp for Dagger from an HttpController and a SavedStateHandle. create keeps the two
 * providers. Each get reads them and passes the values to newInstance, which callers can also use
 * directly with known arguments.
 */
package com.selretix.chanjing.ext.rp;

import androidx.lifecycle.SavedStateHandle;

import com.selretix.chanjing.ext.net.HttpController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRp_Factory implements Factory<UserRp> {
  private final Provider<HttpController> apiProvider;

  /**
   * Read again on every get, so each UserRp receives whatever SavedStateHandle the provider
   * returns at that time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private UserRp_Factory(Provider<HttpController> apiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.apiProvider = apiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UserRp get() {
    // Reads the api provider first, then the savedStateHandle provider, matching the UserRp
    // constructor order.
    return newInstance(apiProvider.get(), savedStateHandleProvider.get());
  }

  public static UserRp_Factory create(Provider<HttpController> apiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UserRp_Factory(apiProvider, savedStateHandleProvider);
  }

  public static UserRp newInstance(HttpController api, SavedStateHandle savedStateHandle) {
    return new UserRp(api, savedStateHandle);
  }
}
