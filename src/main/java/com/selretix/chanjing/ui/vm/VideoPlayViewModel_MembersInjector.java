/*
 * Dagger members injector that sets the userRepository field on an existing VideoPlayViewModel. It
 * fetches a value from the provider on each injectMembers call and overwrites any repository
 * already assigned.
 */
package com.selretix.chanjing.ui.vm;

import com.selretix.chanjing.repo.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VideoPlayViewModel_MembersInjector implements MembersInjector<VideoPlayViewModel> {
  public final Provider<UserRepository> userRepositoryProvider;

  private VideoPlayViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(VideoPlayViewModel instance) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
