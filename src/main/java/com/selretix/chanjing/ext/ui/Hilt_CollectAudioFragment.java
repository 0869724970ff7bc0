/*
 * Abstract layer between BaseFragment and CollectAudioFragment that hooks the fragment into Hilt.
 * On attach it wraps the host context through FragmentComponentManager, then injects fields once
 * by casting the component to CollectAudioFragment_GeneratedInjector. The component manager is
 * built lazily under a lock and backs both generatedComponent and generatedComponentManager.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and view models get Hilt's
 * fragment factory.
 */
package com.selretix.chanjing.ext.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selretix.chanjing.ext.lib.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CollectAudioFragment<B extends ViewDataBinding> extends BaseFragment<B> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Volatile so the unlocked first check in componentManager never sees a half-built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Takes the FragmentGetContextFix value once the wrapper is built; when true, getContext keeps
     * returning the cached wrapper after the base context is gone.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector runs, so inject does its work at most once per instance although
     * both onAttach overloads call it.
     */
    private boolean injected = false;

    public Hilt_CollectAudioFragment() {
        disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper; onAttach(Activity) compares later attaches
        // against this first one.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null, so with the flag false this returns
        // null rather than the stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (injected)
            return;
        injected = true;
        ((CollectAudioFragment_GeneratedInjector) generatedComponent()).injectCollectAudioFragment((CollectAudioFragment) this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        boolean bool = false;
        // The check passes on the first attach, or when the existing wrapper resolves through
        // FragmentComponentManager.findActivity to this same activity.
        if (componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity)
            bool = true;
        // A fragment reattached to a new activity finds the old activity through the old wrapper,
        // so the check fails with this message.
        Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper around it and this fragment, so views inflated here
        // get the fragment's wrapped context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper first, then injection; the injected flag makes this harmless if
        // onAttach(Activity) already ran.
        initializeComponentContext();
        inject();
    }
}
