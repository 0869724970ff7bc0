/*
 * Adds DigitalHumanDetailRp to two Dagger maps keyed by its class. BindsModule maps the class to
 * the instance, seen as a ViewModel. KeyModule maps the same class key to a boolean flag.
 */
package com.selretix.chanjing.ext.rp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DigitalHumanDetailRp_HiltModules {
  private DigitalHumanDetailRp_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic: the map entry reuses whatever binding supplies
     * DigitalHumanDetailRp.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DigitalHumanDetailRp.class)
    public abstract ViewModel binds(DigitalHumanDetailRp vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DigitalHumanDetailRp.class)
    public static boolean provide() {
      // Every entry in this map is true, so only the presence of the class key carries
      // information.
      return true;
    }
  }
}
