/*
 * Base class for LoginActivity. It is generic over the view binding, extends BaseActivity, and
 * ties the activity to its Hilt component. The constructor registers the listener that injects
 * members. The component manager is created lazily and shared by generatedComponent, the default
 * view model factory and the saved-state holder calls.
 */
package com.selretix.chanjing.ui.activity.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selretix.lib_base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LoginActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the check made outside the lock reads a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public boolean injected;
    /**
     * Guards only the first creation of the component manager.
     */
    public final Object lock;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_LoginActivity() {
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new Hilt_LoginActivity$1(this));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked: after the first call no lock is taken, and the inner test keeps two
        // racing threads from building two managers.
        if (this.activityComponentManager == null) {
            synchronized (this.lock) {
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
        // Routes default view model creation through Hilt, with the superclass factory as the
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Marked final, so LoginActivity cannot override onCreate here; the holders are set up after
     * BaseActivity's onCreate has run.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the holders that onCreate set up, using the same manager instance.
        componentManager().clearSavedStateHandleHolders();
    }
}
