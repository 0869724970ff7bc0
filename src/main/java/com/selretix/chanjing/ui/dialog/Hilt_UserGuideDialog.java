/*
 * Abstract base that attaches a dialog fragment to Hilt's fragment component. The first attach
 * wraps the host context in a wrapper tied to this fragment, which getContext returns and
 * onGetLayoutInflater builds on. A later attach to a different activity fails a state check.
 * onAttach fetches the lazily created component once and casts it and this object to the injector
 * and dialog types.
 */
package com.selretix.chanjing.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;



import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UserGuideDialog<VB extends ViewBinding> extends MavericksBaseDialogFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Null until initializeComponentContext first runs; after that it is never replaced, even on
     * later attaches.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    /**
     * Written only together with the wrapper, from
     * FragmentGetContextFix.isFragmentGetContextFixDisabled. getContext reads it when the
     * superclass has no context.
     */
    public boolean contextFixEnabled = false;

    public volatile FragmentComponentManager componentManager;

    public boolean injected = false;

    public final Object componentLock = new Object();

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // Checked once without the lock and again inside it. Volatile makes a manager built by one
        // thread fully visible to the others.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no superclass context and the flag false, the result is null. Otherwise the wrapper
        // is created if needed and returned.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initializeComponentContext();
        return componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass default as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContextWrapper == null) {
            Context parentContext = super.getContext();
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            // Evaluated only when the wrapper is first created, so it is not recomputed on later
            // attaches.
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // sameActivity becomes false only when a wrapper already exists and belongs to an activity other than
        // the one now attaching.
        boolean sameActivity = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContextWrapper;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws IllegalStateException with this message when the check fails.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members to inject; only the component and dialog types are checked.
            UserGuideDialog_GeneratedInjector injector = (UserGuideDialog_GeneratedInjector) generatedComponent();
            UserGuideDialog dialog = (UserGuideDialog) (Object) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity comparison and only ensures the wrapper and the
        // one-time injection step.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members to inject; only the component and dialog types are checked.
            UserGuideDialog_GeneratedInjector injector = (UserGuideDialog_GeneratedInjector) generatedComponent();
            UserGuideDialog dialog = (UserGuideDialog) (Object) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater itself is wrapped, not the fragment context, and a new wrapper is made on
        // each call.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
