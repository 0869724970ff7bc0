package com.selretix.chanjing.ui.vm.record;

import dagger.Module;

/**
 * Holds the Hilt modules generated for {@link AuthRealNameViewModel}.
 */
public final class AuthRealNameViewModel_HiltModules {
  /**
   * Private, so this class only serves as a holder for the nested modules.
   */
  private AuthRealNameViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}
  }
}
