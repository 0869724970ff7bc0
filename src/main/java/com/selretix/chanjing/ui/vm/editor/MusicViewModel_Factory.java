/*
 * Dagger factory that builds a new MusicViewModel with no dependencies on every get call; the
 * holder's static block constructs one factory and keeps no reference.
 */
package com.selretix.chanjing.ui.vm.editor;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicViewModel_Factory implements Factory<MusicViewModel> {
  @Override
  public MusicViewModel get() {
    return new MusicViewModel();
  }

  public static final class InstanceHolder {
    static {
      new MusicViewModel_Factory();
    }

    private InstanceHolder() {}
  }
}
