/*
 * Hilt base for the web view activity. The constructor registers a one-time injection listener.
 * The generated component and the view model factory both come from a single
 * ActivityComponentManager, which is built lazily. Its saved-state holders are set up after the
 * base onCreate and cleared after the base onDestroy, which never creates a manager.
 */
package com.selretix.chanjing.ui.activity.webview;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.base.ui.BaseAppThemeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * NewWebViewActivity的Hilt注入基类
 */
public abstract class Hilt_NewWebViewActivity<V extends ViewBinding> extends BaseAppThemeActivity<V> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a manager built under the lock in componentManager is seen fully built by
     * threads that read it without the lock.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_NewWebViewActivity() {
        addOnContextAvailableListener(new Hilt_NewWebViewActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked test skips the lock once a manager exists. The second test inside the lock
        // stops two threads that both passed the first test from each building one.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles the view models it provides and falls back to the default factory
        // for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The manager is made in onCreate, so it may be null if the activity is destroyed before
        // that point.
        if (componentManagerInstance != null) {
            componentManagerInstance.clearSavedStateHandleHolders();
        }
    }
}
