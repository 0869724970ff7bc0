/*
 * Base activity that lazily builds one ActivityComponentManager per instance and marks itself
 * injected once the context becomes available, through the listener added in the constructor. The
 * same manager supplies the component, the default view-model factory and the saved-state handle
 * holders. onCreate sets those holders up after the superclass runs, and onDestroy clears them
 * after it.
 */
package com.selretix.component.dh.v.beauty;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selretix.component.dh.v.opengl.BaseEffectActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for BeautyActivity that holds its Hilt component and does injection once the context is
 * available (the generated form of its sibling bases). onCreate stays open: BeautyActivity
 * overrides it.
 */
public abstract class Hilt_BeautyActivity extends BaseEffectActivity<ViewBinding> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_BeautyActivity() {
        super();
        // Added in the constructor so the listener is already registered when the context becomes
        // available during creation.
        addOnContextAvailableListener(new Hilt_BeautyActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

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
        // Wraps the superclass factory in Hilt's activity factory, so view models for this
        // activity are created through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
}
