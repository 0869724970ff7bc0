/*
 * Ties the trim-and-edit activity to a Hilt activity component on top of the effect activity base.
 * The constructor registers the listener that resolves the component once the context is
 * available. componentManager lazily creates one manager per activity, and that manager sets up
 * saved-state handle holders after the base onCreate and clears them after the base onDestroy. The
 * default view-model factory is wrapped so Hilt can supply view models, falling back to the base
 * factory.
 */
package com.selretix.component.dh.v.trim;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selretix.component.dh.v.opengl.BaseEffectActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_TrimAndEditActivity<VB extends ViewBinding> extends
        BaseEffectActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unsynchronized first null check in componentManager sees a fully built manager
   * published under the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;


  public Hilt_TrimAndEditActivity() {
    super();
    addOnContextAvailableListener(new Hilt_TrimAndEditActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked: the lock is taken only while the manager is unset, and the inner check stops
    // a second manager being created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    componentManager().initSavedStateHandleHolders();
  }

  /**
   * Final here, unlike onCreate, so subclasses cannot override onDestroy; holders are cleared
   * after the base onDestroy runs.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,  super.getDefaultViewModelProviderFactory());
  }
}
