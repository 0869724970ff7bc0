/*
 * Serves the constant from UserCenterRp_HiltModules.KeyModule as a Dagger Factory of Boolean,
 * using one shared instance.
 */
package com.selretix.chanjing.ext.rp;

import dagger.internal.Factory;

public final class UserCenterRp_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserCenterRp_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so a single lazily created instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserCenterRp_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final UserCenterRp_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserCenterRp_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
