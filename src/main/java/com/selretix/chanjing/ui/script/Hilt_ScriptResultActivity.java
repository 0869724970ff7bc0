/*
 * Abstract base over AppCompatActivity that lazily creates one ActivityComponentManager and
 * exposes its generated component. Each constructor registers the injection listener. The
 * saved-state handle holders are initialised in onCreate and cleared in onDestroy, each after the
 * superclass call. The default ViewModel factory is wrapped by Hilt's activity factory around the
 * superclass one.
 */
package com.selretix.chanjing.ui.script;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ScriptResultActivity
        extends AppCompatActivity
        implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * This uses double-checked locking: the volatile read skips the lock once the manager exists,
     * and the recheck under componentLock ensures only one manager is created.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the saved-state holders to this activity's creation extras.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }

    /**
     * The layout id goes to AppCompatActivity, which inflates it as the content view. Both
     * constructors register the same listener, so injection runs whichever one is used.
     */
    public Hilt_ScriptResultActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new Hilt_ScriptResultActivity$1(this));
    }

    public Hilt_ScriptResultActivity() {
        addOnContextAvailableListener(new Hilt_ScriptResultActivity$1(this));
    }
}
