/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean. create returns one shared instance
 * from InstanceHolder, built when that holder class is first loaded, so no factory object is made
 * per call.
 */
package com.selretix.chanjing.ext.rp;

import dagger.internal.Factory;

public final class DialogHotTopicRp_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DialogHotTopicRp_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DialogHotTopicRp_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final DialogHotTopicRp_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialogHotTopicRp_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
