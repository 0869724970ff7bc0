/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean. create returns one shared instance
 * from InstanceHolder, built when that holder class is first loaded, so no factory object is made
 * per call.
 */
package com.selretix.chanjing.ext.rp;

import dagger.internal.Factory;

public final class DialogAudioRp_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DialogAudioRp_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DialogAudioRp_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final DialogAudioRp_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialogAudioRp_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
