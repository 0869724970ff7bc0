/*
 * Registers CopywritingRp with Hilt's ViewModel lookup through two map entries under the same lazy
 * class key. BindsModule adds the instance to the ViewModel map in the ViewModel component.
 * KeyModule adds a marker entry to the key set in the activity-retained component.
 */
package com.selretix.chanjing.ext.rp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CopywritingRp_HiltModules {
  private CopywritingRp_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CopywritingRp.class)
    public abstract ViewModel binds(CopywritingRp vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CopywritingRp.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; the entry exists to put the CopywritingRp key into the key set.
      return true;
    }
  }
}
