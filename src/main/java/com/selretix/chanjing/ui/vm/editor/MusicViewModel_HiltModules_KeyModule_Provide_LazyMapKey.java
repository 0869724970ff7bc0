package com.selretix.chanjing.ui.vm.editor;

/**
 * Lazy map key generated for the {@link MusicViewModel} key provider.
 */
public final class MusicViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant, so referencing classes inline it and must be recompiled if it changes.
   */
  public static final int KEY = 0;
}
