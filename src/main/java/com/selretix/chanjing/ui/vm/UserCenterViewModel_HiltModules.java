package com.selretix.chanjing.ui.vm;

/**
 * Holder for two empty Dagger module classes tied to UserCenterViewModel; every constructor is
 * private, so none of them can be instantiated.
 */
public final class UserCenterViewModel_HiltModules {
  private UserCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
