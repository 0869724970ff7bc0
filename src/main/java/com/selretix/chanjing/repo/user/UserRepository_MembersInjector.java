/*
 * A Dagger members injector that assigns userApi on an existing UserRepository from the provider.
 * It fetches a value on every injectMembers call and overwrites any earlier one.
 */
package com.selretix.chanjing.repo.user;

import com.selretix.chanjing.ext.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {
  public final Provider<UserApi> apiProvider;

  private UserRepository_MembersInjector(Provider<UserApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(UserRepository instance) {
    instance.userApi = apiProvider.get();
  }
}
