package com.selretix.chanjing.ui.vm;

/**
 * Holds one compile-time int constant, VALUE, which is 0.
 */
public final class UserCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;
}
