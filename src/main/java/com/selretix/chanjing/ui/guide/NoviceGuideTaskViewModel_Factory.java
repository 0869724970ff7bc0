/*
 * Builds a NoviceGuideTaskViewModel on each get call, taking a UserRepository from the held
 * provider at that moment rather than at construction.
 */
package com.selretix.chanjing.ui.guide;

import com.selretix.chanjing.repo.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NoviceGuideTaskViewModel_Factory implements Factory<NoviceGuideTaskViewModel> {
  public final Provider<UserRepository> userRepositoryProvider;

  private NoviceGuideTaskViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NoviceGuideTaskViewModel get() {
    // Because the provider is read here, each new view model receives whatever instance the
    // provider yields at this call.
    UserRepository userRepository = userRepositoryProvider.get();
    return new NoviceGuideTaskViewModel(userRepository);
  }
}
