/*
 * Provides the true flag from UserRp_HiltModules.KeyModule as a Dagger Factory of Boolean through
 * one shared instance.
 */
package com.selretix.chanjing.ext.rp;

import dagger.internal.Factory;

public final class UserRp_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserRp_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is built once, when InstanceHolder is first loaded, and the same one is returned on
    // every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserRp_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final UserRp_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserRp_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
