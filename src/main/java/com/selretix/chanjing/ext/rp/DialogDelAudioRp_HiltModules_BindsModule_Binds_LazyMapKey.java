/*
 * Holds the class-name key of the BindsModule entry for DialogDelAudioRp, kept through code
 * shrinking.
 */
package com.selretix.chanjing.ext.rp;

import androidx.annotation.Keep;

@Keep
public final class DialogDelAudioRp_HiltModules_BindsModule_Binds_LazyMapKey {
  @Keep
  public static String lazyClassKeyName = "com.selretix.chanjing.ext.rp.DialogDelAudioRp";

  @Keep
  static DialogDelAudioRp keepFieldType;
}
