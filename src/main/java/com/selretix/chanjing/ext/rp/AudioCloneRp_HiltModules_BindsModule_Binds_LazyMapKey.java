/*
 * Holds the class-name key of the BindsModule entry for AudioCloneRp, kept through code shrinking.
 */
package com.selretix.chanjing.ext.rp;

import androidx.annotation.Keep;

@Keep
public final class AudioCloneRp_HiltModules_BindsModule_Binds_LazyMapKey {
  @Keep
  public static String lazyClassKeyName = "com.selretix.chanjing.ext.rp.AudioCloneRp";

  @Keep
  static AudioCloneRp keepFieldType;
}
