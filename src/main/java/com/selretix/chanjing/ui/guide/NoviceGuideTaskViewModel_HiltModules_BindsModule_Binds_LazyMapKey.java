/*
 * Holds one public compile-time int constant and nothing else.
 */
package com.selretix.chanjing.ui.guide;

public final class NoviceGuideTaskViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;
}
