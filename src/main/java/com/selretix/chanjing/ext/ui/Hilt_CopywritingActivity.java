/*
 * Abstract layer between BaseActivity and CopywritingActivity that hooks the activity into Hilt.
 * The constructor registers a context-available listener that calls inject, which casts the
 * component to CopywritingActivity_GeneratedInjector once. The component manager is built lazily
 * under a lock; its saved-state handle holders are set up after super.onCreate and cleared after
 * super.onDestroy.
 */
package com.selretix.chanjing.ext.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selretix.chanjing.ext.lib.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CopywritingActivity<B extends ViewDataBinding> extends BaseActivity<B> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    /**
     * Registered from the constructor, so the listener is in place before the activity's context
     * becomes available.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener((Context context) -> inject());
    }

    private void initSavedStateHandleHolder() {
        // Must run after super.onCreate.
        componentManager().initSavedStateHandleHolders();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock keeps two racing threads from creating two
                // managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models for this activity go through Hilt's activity
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (injected)
            return;
        injected = true;
        ((CopywritingActivity_GeneratedInjector) generatedComponent()).injectCopywritingActivity((CopywritingActivity) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the holders that onCreate set up, after the base class has finished its own
        // teardown.
        componentManager().clearSavedStateHandleHolders();
    }

    public GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    public Hilt_CopywritingActivity() {
        _initHiltInternal();
    }
}
