package com.selretix.chanjing.ui.vm;

import dagger.internal.Factory;

/**
 * Takes no dependencies, so every get() builds a new UserCenterViewModel with the no-argument
 * constructor.
 */
public final class UserCenterViewModel_Factory implements Factory<UserCenterViewModel> {
  @Override
  public UserCenterViewModel get() {
    return new UserCenterViewModel();
  }

  public static final class InstanceHolder {
    // Creates the shared instance when the holder is first loaded.
    static {
      new UserCenterViewModel_Factory();
    }

    private InstanceHolder() {
    }
  }
}
