/*
 * Base class that ties ScriptEditorActivity to its Hilt activity component. Both constructors
 * register a context-available listener that handles injection. A single component manager is
 * created lazily and shared by generatedComponent, the default view model factory, and the
 * saved-state holder setup in onCreate and teardown in onDestroy.
 */
package com.selretix.chanjing.ui.activity.editor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ScriptEditorActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked first read in componentManager sees a fully built instance.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public boolean injected;
    /**
     * Monitor used only to guard creating the component manager.
     */
    public final Object lock;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ScriptEditorActivity() {
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new Hilt_ScriptEditorActivity$1(this));
    }

    public Hilt_ScriptEditorActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new Hilt_ScriptEditorActivity$1(this));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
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
        // Wraps the platform default factory so that view models requested through the activity's
        // default provider can come from Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with clearSavedStateHandleHolders in onDestroy; both go through the same lazily
        // created manager.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
}
