/*
 * Abstract base of the digital make state activity that wires it into a Hilt activity component.
 * The constructor registers a listener that does the one-time injection once a context exists. The
 * component manager is created lazily and at most once, even across threads, and every component
 * access goes through it. The view model factory is wrapped with Hilt's activity factory, and the
 * saved state handle holders are set up after onCreate and cleared after onDestroy.
 */
package com.selretix.component.dh.v.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;
import com.selretix.lib_base.v3.BaseMviActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DigitalMakeStateActivity<VB extends ViewBinding, VM extends MavericksViewModel<S>, S extends MavericksState> extends BaseMviActivity<VB, VM, S> implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile so that a manager published by one thread is seen fully built by the
     * others in the double-checked creation below.
     */
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Dedicated monitor for creating the manager, separate from the activity itself.
     */
    public final Object componentLock = new Object();
    /**
     * Read and set by the context listener so that injection runs once per instance.
     */
    public boolean injected = false;

    /**
     * Injection runs once the context becomes available.
     */
    public Hilt_DigitalMakeStateActivity() {
        super();
        addOnContextAvailableListener(new Hilt_DigitalMakeStateActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The first null check avoids locking once the manager exists. The second check, made inside
     * the lock, stops two threads that both saw null from creating two managers.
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
        // The superclass factory is passed in as the fallback Hilt wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holders are set up only once the base activity has
        // been created.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the base class is torn down before the holders are
        // cleared.
        componentManager().clearSavedStateHandleHolders();
    }
}
