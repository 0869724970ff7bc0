/*
 * Dagger factory that builds a new MainViewModel on every get call, passing the UserRepository its
 * provider returns at that moment. Its constructor is private.
 */
package com.selretix.chanjing.ui.vm;

import com.selretix.chanjing.repo.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  public final Provider<UserRepository> userRepositoryProvider;

  private MainViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return new MainViewModel(userRepositoryProvider.get());
  }
}
