package com.selretix.chanjing.ui.vm;

/**
 * Holds one compile-time int constant, VALUE, which is 0.
 */
public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int VALUE = 0;
}
