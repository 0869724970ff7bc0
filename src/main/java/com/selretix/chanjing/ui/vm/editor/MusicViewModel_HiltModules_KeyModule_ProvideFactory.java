package com.selretix.chanjing.ui.vm.editor;

import dagger.internal.Factory;

/**
 * Provides the Hilt view model key flag for {@link MusicViewModel}; always {@code true}.
 */
@SuppressWarnings("unchecked")
public final class MusicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns the shared Boolean.TRUE object, so every call gives the identical instance.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MusicViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
