/*
 * A Hilt base for MineComposeFragmentSimple that creates its component manager on demand, wraps
 * the host context and handles first-attach injection. Each onAttach overload calls
 * initContextWrapper, then sets injected once and casts generatedComponent() to
 * MineComposeFragmentSimple_GeneratedInjector and this to MineComposeFragmentSimple. getContext
 * returns the stored wrapper, onGetLayoutInflater clones the inflater into a fresh wrapper, and
 * the view-model factory is routed through DefaultViewModelFactories. Both constructors only
 * differ in whether a content layout id goes to Fragment.
 */
package com.selretix.chanjing.ui.fragment.compose;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MineComposeFragmentSimple extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile, which the double-checked locking in componentManager() relies on for safe
     * publication across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Taken from FragmentGetContextFix when the wrapper is first built. It decides whether
     * getContext may still answer after the host context is gone.
     */
    public boolean contextReady = false;

    public Hilt_MineComposeFragmentSimple() {
    }

    public Hilt_MineComposeFragmentSimple(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // Read without the lock first for speed, then re-read under componentLock, so concurrent
        // first calls create exactly one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // For example, once detached, super.getContext() is null. A false contextReady then yields
        // null, and a true one yields the old wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's normal factory, which DefaultViewModelFactories.getFragmentFactory
        // receives as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // sameActivity becomes false only when a wrapper already exists and its activity differs from the one
        // passed in. This catches an instance carried over to a new activity.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is shared by both onAttach overloads, so injection runs on the first attach
        // only, whichever overload that is.
        if (this.injected) {
            return;
        }
        this.injected = true;
        MineComposeFragmentSimple_GeneratedInjector injector = (MineComposeFragmentSimple_GeneratedInjector) generatedComponent();
        // Both casts throw ClassCastException unless the component and this object have the
        // expected types.
        MineComposeFragmentSimple mineComposeFragmentSimple = (MineComposeFragmentSimple) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity comparison that onAttach(Activity) performs.
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        MineComposeFragmentSimple_GeneratedInjector injector = (MineComposeFragmentSimple_GeneratedInjector) generatedComponent();
        MineComposeFragmentSimple mineComposeFragmentSimple = (MineComposeFragmentSimple) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made per call from the inflater, independent of the contextWrapper
        // field.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is built once and kept across detach and reattach, which is what the
        // activity check in onAttach(Activity) guards.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
