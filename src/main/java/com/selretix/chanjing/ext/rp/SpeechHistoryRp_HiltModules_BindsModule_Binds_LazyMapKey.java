package com.selretix.chanjing.ext.rp;

public final class SpeechHistoryRp_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified name of the ViewModel class used as the lazy map key.
  public static String lazyClassKeyName = "com.selretix.chanjing.ext.rp.SpeechHistoryRp";

  /**
   * This field's type keeps the class, so the name string above still resolves after shrinking.
   */
  static SpeechHistoryRp keepFieldType;
}
