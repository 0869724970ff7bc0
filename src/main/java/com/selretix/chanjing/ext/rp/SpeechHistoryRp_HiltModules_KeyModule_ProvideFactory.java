/*
 * Serves KeyModule.provide as a shared Dagger Factory of Boolean whose get and static provide both
 * return true.
 */
package com.selretix.chanjing.ext.rp;

import dagger.internal.Factory;

public final class SpeechHistoryRp_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SpeechHistoryRp_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same lazily initialized instance every time, since the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpeechHistoryRp_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SpeechHistoryRp_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpeechHistoryRp_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
