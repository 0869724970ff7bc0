/*
 * Groups two Dagger modules, BindsModule and KeyModule, for NoviceGuideTaskViewModel; neither
 * declares members, and private constructors block instantiation.
 */
package com.selretix.chanjing.ui.guide;

import dagger.Module;

public final class NoviceGuideTaskViewModel_HiltModules {
  private NoviceGuideTaskViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
