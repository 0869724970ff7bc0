/*
 * Supplies DialogReferenceVideoRp objects to Dagger. The constructor takes no arguments, so create
 * hands out one shared factory from InstanceHolder, while get still builds a new object on every
 * call.
 */
package com.selretix.chanjing.ext.rp;

import dagger.internal.Factory;

public final class DialogReferenceVideoRp_Factory implements Factory<DialogReferenceVideoRp> {
  @Override
  public DialogReferenceVideoRp get() {
    return newInstance();
  }

  public static DialogReferenceVideoRp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialogReferenceVideoRp newInstance() {
    return new DialogReferenceVideoRp();
  }

  public static final class InstanceHolder {
    static final DialogReferenceVideoRp_Factory INSTANCE = new DialogReferenceVideoRp_Factory();

    private InstanceHolder() {
    }
  }
}
