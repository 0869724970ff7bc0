/*
 * Supplies DialogHotTopicRp objects to Dagger. The constructor takes no arguments, so create hands
 * out one shared factory from InstanceHolder, while get still builds a new object on every call.
 */
package com.selretix.chanjing.ext.rp;

import dagger.internal.Factory;

public final class DialogHotTopicRp_Factory implements Factory<DialogHotTopicRp> {
  @Override
  public DialogHotTopicRp get() {
    return newInstance();
  }

  public static DialogHotTopicRp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialogHotTopicRp newInstance() {
    return new DialogHotTopicRp();
  }

  public static final class InstanceHolder {
    static final DialogHotTopicRp_Factory INSTANCE = new DialogHotTopicRp_Factory();

    private InstanceHolder() {
    }
  }
}
