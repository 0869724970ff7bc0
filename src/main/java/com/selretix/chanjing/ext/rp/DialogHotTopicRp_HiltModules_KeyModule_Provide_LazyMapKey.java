/*
 * Holds the class-name key of the KeyModule entry for DialogHotTopicRp, kept through code
 * shrinking.
 */
package com.selretix.chanjing.ext.rp;

import androidx.annotation.Keep;

@Keep
public final class DialogHotTopicRp_HiltModules_KeyModule_Provide_LazyMapKey {
  @Keep
  public static String lazyClassKeyName = "com.selretix.chanjing.ext.rp.DialogHotTopicRp";

  @Keep
  static DialogHotTopicRp keepFieldType;
}
