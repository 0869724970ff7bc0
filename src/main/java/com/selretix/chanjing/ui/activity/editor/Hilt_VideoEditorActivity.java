/*
 * Base class linking VideoEditorActivity to its Hilt activity component. Each constructor adds the
 * context-available listener that does injection. The component manager is built lazily under a
 * lock and then shared by generatedComponent, the view model factory lookup and the saved-state
 * holder calls in onCreate and onDestroy.
 */
package com.selretix.chanjing.ui.activity.editor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_VideoEditorActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that threads reading it without the lock see a completely built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public boolean injected;
    /**
     * Lock object for creating the component manager, and nothing else.
     */
    public final Object lock;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_VideoEditorActivity() {
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new Hilt_VideoEditorActivity$1(this));
    }

    public final ActivityComponentManager componentManager() {
        // Lock only on first use; the second null check inside keeps two racing threads from each
        // building a manager.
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
        // Lets Hilt supply view models requested through the default factory and falls back to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets up the saved-state holders through the shared manager; onDestroy clears them
        // through the same instance.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }

    /**
     * Layout-id constructor; it registers the same listener as the no-argument one, so injection
     * happens whichever constructor the subclass uses.
     */
    public Hilt_VideoEditorActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new Hilt_VideoEditorActivity$1(this));
    }
}
