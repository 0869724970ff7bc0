package com.selretix.chanjing.ui.vm.record;

/**
 * Lazy map key generated for the {@link AuthRealNameViewModel} key provider.
 */
public final class AuthRealNameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant, so referencing classes inline it and must be recompiled if it changes.
   */
  public static final int KEY = 0;
}
