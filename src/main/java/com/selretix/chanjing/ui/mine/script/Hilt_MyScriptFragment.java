/*
 * Hilt base for MyScriptFragment that wraps the fragment's context and layout inflater in a Hilt
 * FragmentContextWrapper and lazily owns a FragmentComponentManager. Both onAttach overloads build
 * the wrapper and run the injection step once; getContext and onGetLayoutInflater then hand out
 * wrapped contexts. The wrapper, once built, is kept for the fragment's life, and
 * onAttach(Activity) refuses a later attach to a different activity.
 */
package com.selretix.chanjing.ui.mine.script;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.base.ui.MvRxFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MyScriptFragment<B extends ViewBinding> extends MvRxFragment<B> implements GeneratedComponentManagerHolder {
    /**
     * Built on first use by ensureContextWrapper and never reset, so it stays tied to the base
     * context present at that time.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /*
     * Whether or not this fragment is injected. This can only be done once per fragment so it is
     * only done on fragment attach.
     */
    public boolean injected;

    /**
     * Holds the FragmentGetContextFix flag read when the wrapper is built; getContext consults it
     * once the fragment has no base context.
     */
    public boolean contextFixApplied;

    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reached only while no wrapper exists; later calls return without rereading the base
            // context or the flag.
            Context baseContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach the base context is null, so a false flag yields null while a true
        // flag yields the wrapper built earlier.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    // Inflated views get the Hilt context wrapper instead of the plain context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a new context rather than modified, so the superclass
        // inflater keeps its own context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must come from the same activity as the first one.
        boolean isRetainedFragmentBeingReattached = contextWrapper == null ||
                FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                isRetainedFragmentBeingReattached,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            MyScriptFragment_GeneratedInjector injector = (MyScriptFragment_GeneratedInjector) generatedComponent();
            MyScriptFragment fragment = (MyScriptFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            MyScriptFragment_GeneratedInjector injector = (MyScriptFragment_GeneratedInjector) generatedComponent();
            MyScriptFragment fragment = (MyScriptFragment) this;
        }
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // Same double-checked locking as the activity base: the volatile field lets the unlocked
        // read skip the lock after creation.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
