/*
 * Hilt base for MyScriptActivity: it lazily creates one ActivityComponentManager, exposes its
 * component, and routes the default view-model factory lookup through Hilt. A context-available
 * listener registered in the constructor runs the one-time injection step. onCreate and onDestroy
 * set up and clear the manager's saved-state holders, and componentManager creates the manager on
 * demand so it exists for whichever of these calls comes first.
 */
package com.selretix.chanjing.ui.mine.script;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.base.ui.MvRxActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MyScriptActivity<B extends ViewBinding> extends MvRxActivity<B> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager published
     * by another thread.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Guards the listener so the injection step runs at most once even if the context becomes
     * available again.
     */
    public boolean injected = false;

    public Hilt_MyScriptActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    // Nothing to inject; the casts check the component and activity types.
                    MyScriptActivity_GeneratedInjector injector = (MyScriptActivity_GeneratedInjector) generatedComponent();
                    MyScriptActivity activity = (MyScriptActivity) Hilt_MyScriptActivity.this;
                }
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, the
        // inner one stops two racing threads from both creating it.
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to DefaultViewModelFactories.getActivityFactory, and its result is
        // returned in place of the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component manager sets up the saved-state holders for this activity.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after the superclass teardown, mirroring initialisation after the superclass
        // onCreate.
        componentManager().clearSavedStateHandleHolders();
    }
}
