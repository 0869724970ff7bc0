package com.selretix.chanjing.ui.vm;

import dagger.internal.Factory;

/**
 * Takes no dependencies, and every get() returns the shared Boolean.TRUE constant.
 */
public final class VideoPlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // Creates the shared instance when the holder is first loaded.
    static {
      new VideoPlayViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
