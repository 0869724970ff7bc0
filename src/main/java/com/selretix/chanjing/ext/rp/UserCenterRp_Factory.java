/*
 * Builds UserCenterRp for Dagger from one HttpController provider. create stores the provider.
 * Each get reads it and passes the value to newInstance.
 */
package com.selretix.chanjing.ext.rp;

import com.selretix.chanjing.ext.net.HttpController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserCenterRp_Factory implements Factory<UserCenterRp> {
  private final Provider<HttpController> apiProvider;

  private UserCenterRp_Factory(Provider<HttpController> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserCenterRp get() {
    // A new UserCenterRp is built on each call, with the HttpController fetched at that moment.
    return newInstance(apiProvider.get());
  }

  public static UserCenterRp_Factory create(Provider<HttpController> apiProvider) {
    return new UserCenterRp_Factory(apiProvider);
  }

  public static UserCenterRp newInstance(HttpController api) {
    return new UserCenterRp(api);
  }
}
