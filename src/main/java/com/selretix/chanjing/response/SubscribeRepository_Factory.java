/*
 * A Dagger factory that produces a new SubscribeRepository on each get call. It fetches the
 * SubscribeApi from its provider first and passes it to the constructor.
 */
package com.selretix.chanjing.response;

import com.selretix.chanjing.ext.api.SubscribeApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscribeRepository_Factory implements Factory<SubscribeRepository> {
  public final Provider<SubscribeApi> apiProvider;

  private SubscribeRepository_Factory(Provider<SubscribeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SubscribeRepository get() {
    SubscribeApi api = apiProvider.get();
    return new SubscribeRepository(api);
  }
}
