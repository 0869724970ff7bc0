/*
 * Abstract base of the transcribe activity, built on BaseEffectActivity, that connects it to a
 * Hilt activity component. A listener registered in the constructor runs injection once a context
 * exists. The component manager is created on demand at most once, guarded by a lock and a
 * volatile field. Hilt's activity factory wraps the default view model factory, and the saved
 * state handle holders are bound to onCreate and onDestroy.
 */
package com.selretix.component.dh.v.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selretix.component.dh.v.opengl.BaseEffectActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_TranscribeActivity<VB extends ViewBinding> extends BaseEffectActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Being volatile, a manager published by one thread is seen fully built by the other threads.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the context listener so that injection happens only once for each instance.
     */
    public boolean injected = false;

    /**
     * Injection runs once the context becomes available.
     */
    public Hilt_TranscribeActivity() {
        super();
        addOnContextAvailableListener(new Hilt_TranscribeActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked creation: the unlocked check is fast once the manager exists, and the locked
     * recheck keeps two racing threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, once the base activity has finished creating.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so clearing happens last.
        componentManager().clearSavedStateHandleHolders();
    }
}
