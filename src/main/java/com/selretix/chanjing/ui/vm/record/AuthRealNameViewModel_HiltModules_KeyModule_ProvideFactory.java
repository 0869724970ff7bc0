package com.selretix.chanjing.ui.vm.record;

import dagger.internal.Factory;

/**
 * Provides the Hilt view model key flag for {@link AuthRealNameViewModel}; always {@code true}.
 */
@SuppressWarnings("unchecked")
public final class AuthRealNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns the shared Boolean.TRUE object, so every call gives the identical instance.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new AuthRealNameViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
