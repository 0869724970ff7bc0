/*
 * A Dagger factory that builds a UserRepository with its no-argument constructor, then assigns
 * userApi from the provider. The field is therefore set before the instance is returned.
 */
package com.selretix.chanjing.repo.user;

import com.selretix.chanjing.ext.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  public final Provider<UserApi> apiProvider;

  private UserRepository_Factory(Provider<UserApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserRepository get() {
    UserRepository repository = new UserRepository();
    repository.userApi = apiProvider.get();
    return repository;
  }
}
