package com.selretix.chanjing.ui.vm.record;

/**
 * Lazy map key generated for the {@link AuthRealNameViewModel} binding.
 */
public final class AuthRealNameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, so referencing classes inline it and must be recompiled if it changes.
   */
  public static final int KEY = 0;
}
