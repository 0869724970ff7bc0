/*
 * Hilt base for the VIP redemption code activity. The constructor registers a one-time context
 * listener for injection. generatedComponent and the view model factory both go through one
 * ActivityComponentManager, which is built lazily. The manager's saved-state holders are set up
 * after the base onCreate and cleared after the base onDestroy.
 */
package com.selretix.chanjing.ui.activity.vip.redemption;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.base.ui.BaseAppThemeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_VipRedemptionCodeActivity<V extends ViewBinding> 
        extends BaseAppThemeActivity<V>
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager built under the lock in componentManager is seen fully built by
     * threads that read it without the lock.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Set by the context listener; once it is true, later context callbacks skip injection.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_VipRedemptionCodeActivity() {
        // 设置上下文可用时的注入
        addOnContextAvailableListener(new Hilt_VipRedemptionCodeActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock after the first call, and the
     * second test inside the lock stops two racing threads from each building a manager.
     */
    public final ActivityComponentManager componentManager() {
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
        // Wraps the default factory so Hilt can create the view models it knows, with the default
        // factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(
                this, 
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
}
