/*
 * A Dagger factory that produces a new UserResourceRepository on each get call. It first fetches a
 * UserResourceApi from its provider, then passes it to the repository's constructor.
 */
package com.selretix.chanjing.response;

import com.selretix.chanjing.ext.api.UserResourceApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserResourceRepository_Factory implements Factory<UserResourceRepository> {
  public final Provider<UserResourceApi> apiProvider;

  private UserResourceRepository_Factory(Provider<UserResourceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserResourceRepository get() {
    UserResourceApi api = apiProvider.get();
    return new UserResourceRepository(api);
  }
}
