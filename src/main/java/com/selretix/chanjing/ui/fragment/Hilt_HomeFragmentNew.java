/*
 * A Hilt base for HomeFragmentNew, generic over its ViewBinding type and built on
 * ViewBindingFragment. It creates a FragmentComponentManager on first demand and wraps the host
 * context once in initContextWrapper. On the first attach it marks the instance injected after
 * casting generatedComponent() to HomeFragmentNew_GeneratedInjector. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory hand back Hilt wrappers around the
 * plain fragment results.
 */
package com.selretix.chanjing.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.app.basic.ViewBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HomeFragmentNew<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked read in componentManager() never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean contextReady = false;

    public Hilt_HomeFragmentNew() {
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // The first check skips locking once the manager exists, and the second, under
        // componentLock, keeps concurrent callers from creating two managers.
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
        // The result is null only when the host context is gone and contextReady is false.
        // Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the fragment's normal factory as the fallback to
        // DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Starts true so a first attach, with no wrapper yet, passes. Only a stored wrapper whose
        // activity differs from this one turns it false and makes checkState throw.
        boolean sameActivity = true;
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is shared with onAttach(Context), so at most one attach reaches the injection
        // step.
        if (this.injected) {
            return;
        }
        this.injected = true;
        HomeFragmentNew_GeneratedInjector injector = (HomeFragmentNew_GeneratedInjector) generatedComponent();
        // Both casts throw ClassCastException unless the component implements
        // HomeFragmentNew_GeneratedInjector and this object is a HomeFragmentNew.
        HomeFragmentNew homeFragmentNew = (HomeFragmentNew) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike onAttach(Activity), this overload makes no check against an earlier activity.
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        HomeFragmentNew_GeneratedInjector injector = (HomeFragmentNew_GeneratedInjector) generatedComponent();
        HomeFragmentNew homeFragmentNew = (HomeFragmentNew) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Builds a new wrapper from the inflater on every call, apart from contextWrapper, and
        // clones the inflater into it.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Skipped once a wrapper exists, so a later attach reuses the context captured on the
        // first one.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
