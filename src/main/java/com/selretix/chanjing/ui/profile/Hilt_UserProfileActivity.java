/*
 * Abstract base activity over MvRxActivity that lazily creates one ActivityComponentManager and
 * exposes its generated component. The constructor registers a context listener that performs
 * injection once. onCreate initialises the manager's saved-state handle holders and onDestroy
 * clears them, each after the superclass call. The default ViewModel factory is wrapped by Hilt's
 * activity factory.
 */
package com.selretix.chanjing.ui.profile;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.base.ui.MvRxActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_UserProfileActivity<B extends ViewBinding>
        extends MvRxActivity<B>
        implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * This uses double-checked locking. The volatile field lets the unlocked read see a fully
     * published manager, and the second null check under componentLock stops two racing threads
     * from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        ActivityComponentManager obj;
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    obj = new ActivityComponentManager(this);
                    componentManager = obj;
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate, so Hilt's factory wraps it rather
        // than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component manager sets up the saved-state holders for this activity.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing happens after super.onDestroy, mirroring the init step that follows
        // super.onCreate.
        componentManager().clearSavedStateHandleHolders();
    }

    public Hilt_UserProfileActivity() {
        addOnContextAvailableListener(new Hilt_UserProfileActivity$1(this));
    }
}
