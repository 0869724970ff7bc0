/*
 * Exposes SpeechSynthesisRp_HiltModules.KeyModule.provide as a Dagger Factory of Boolean through
 * one shared, lazily created instance.
 */
package com.selretix.chanjing.ext.rp;

import dagger.internal.Factory;

public final class SpeechSynthesisRp_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SpeechSynthesisRp_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class is initialized on first use, which makes creating the single
    // instance thread-safe under Java class-loading rules.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpeechSynthesisRp_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SpeechSynthesisRp_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpeechSynthesisRp_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
