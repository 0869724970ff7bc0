/*
 * Dagger factory whose get returns Boolean.TRUE on every call, independent of any state.
 */
package com.selretix.chanjing.ui.guide;

import dagger.internal.Factory;

public final class NoviceGuideTaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, so JVM class initialisation yields one shared
     * instance.
     */
    private static final NoviceGuideTaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoviceGuideTaskViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
