/*
 * Base Application that builds the app-wide SingletonC component lazily through an
 * ApplicationComponentManager. It fetches that component once in onCreate, before CommonApp's
 * onCreate runs.
 */
package com.selretix.chanjing.app.basic;

import com.selretix.chanjing.common.app.CommonApp;
import com.selretix.chanjing.ext.di.SingletonModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_App extends CommonApp
    implements GeneratedComponentManagerHolder {
  /**
   * Set to true on the first onCreate, so later calls skip the component lookup.
   */
  public boolean injected = false;

  // 由ComponentSupplier构建SingletonC组件，缺省时补上SingletonModule
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      DaggerApp_HiltComponents_SingletonC.Builder builder = new DaggerApp_HiltComponents_SingletonC.Builder(0);
      builder.applicationContextModule = new ApplicationContextModule(Hilt_App.this);
      SingletonModule singletonModule = builder.singletonModule;
      if (singletonModule == null) {
        singletonModule = new SingletonModule();
        builder.singletonModule = singletonModule;
      }
      // The context module wraps this Application, so bindings that need the application context
      // resolve to this instance.
      return new DaggerApp_HiltComponents_SingletonC.SingletonCImpl(builder.applicationContextModule, singletonModule);
    }
  });

  /**
   * 接口GeneratedComponentManagerHolder方法的实现
   */
  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent(); //ApplicationComponentManager实例的方法调用
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // This first generatedComponent() call makes the manager run the supplier above, so
      // SingletonC exists before super.onCreate() runs.
      App_GeneratedInjector injector = (App_GeneratedInjector) componentManager.generatedComponent();
      App app = (App) this;
    }
    super.onCreate();
  }
}
