package com.selretix.chanjing.ui.vm.editor;

import dagger.Module;

/**
 * Holds the Hilt modules generated for {@link MusicViewModel}.
 */
public final class MusicViewModel_HiltModules {
  /**
   * Private, so this class only serves as a holder for the nested modules.
   */
  private MusicViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}
  }
}
