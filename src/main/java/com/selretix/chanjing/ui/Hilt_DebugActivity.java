/*
 * Base activity that connects a DebugActivity to Hilt's activity component on top of MvRxActivity.
 * The constructor registers a listener that injects once a context exists. One lazily built
 * ActivityComponentManager is then shared by injection, the view-model factory lookup and the
 * saved-state calls in onCreate and onDestroy, which are final here.
 */
package com.selretix.chanjing.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.base.ui.MvRxActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DebugActivity<B extends ViewBinding> extends MvRxActivity<B> implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the unlocked null check in componentManager never sees a partly built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by the context listener so that injection runs only once.
     */
    public boolean injected = false;

    public Hilt_DebugActivity() {
        addOnContextAvailableListener(new Hilt_DebugActivity$1(this));
    }

    /**
     * Double-checked locking: the lock is taken only while no manager exists, and the second check
     * inside it stops two threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt, which uses it as the delegate for view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The component manager sets up the saved-state holders for this activity.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holders that onCreate set up on the same manager.
        componentManager().clearSavedStateHandleHolders();
    }
}
