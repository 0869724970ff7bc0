/*
 * Dagger factory that builds a VideoPlayViewModel with its no-argument constructor and then sets
 * the userRepository field from the provider. Code in the view model's constructor therefore
 * cannot yet see the repository.
 */
package com.selretix.chanjing.ui.vm;

import com.selretix.chanjing.repo.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoPlayViewModel_Factory implements Factory<VideoPlayViewModel> {
  public final Provider<UserRepository> userRepositoryProvider;

  private VideoPlayViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public VideoPlayViewModel get() {
    VideoPlayViewModel instance = new VideoPlayViewModel();
    instance.userRepository = userRepositoryProvider.get();
    return instance;
  }
}
