package com.selretix.component.dh.v.beauty;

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

/**
 * Base class that owns the Hilt component for BeautyParamsFragment. The casts in
 * onAttach fail at runtime if any other class extends it.
 */
public abstract class Hilt_BeautyParamsFragment<VB extends ViewBinding> extends MvRxFragment<VB> implements GeneratedComponentManagerHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixEnabled = false;

    public volatile FragmentComponentManager componentManager;

    public boolean injected = false;

    public final Object componentLock = new Object();

    /**
     * The wrapper is built only once. Later calls keep the first wrapper even if the fragment's
     * host changes, so a reattach to a different activity has to be caught in onAttach.
     */
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // Double-checked locking. The volatile field makes the unlocked read see a fully built
        // manager, and the lock keeps racing threads from creating two managers.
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
        // Before attach, super.getContext() is null. Unless contextFixEnabled is set, null is
        // returned instead of wrapping a null context.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // sameActivity stays true on the first attach, when no wrapper exists yet, and when the wrapper
        // already points at this same activity. It is false only when the fragment comes back
        // attached to a different activity.
        boolean sameActivity = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads check and set this flag, so the component lookup and casts run
        // at most once per instance.
        if (!injected) {
            injected = true;
            // The injector has no members to inject; only the component and fragment types are checked.
            BeautyParamsFragment_GeneratedInjector injector = (BeautyParamsFragment_GeneratedInjector) generatedComponent();
            BeautyParamsFragment fragment = (BeautyParamsFragment) (Object) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members to inject; only the component and fragment types are checked.
            BeautyParamsFragment_GeneratedInjector injector = (BeautyParamsFragment_GeneratedInjector) generatedComponent();
            BeautyParamsFragment fragment = (BeautyParamsFragment) (Object) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Cloning with a fragment wrapper means views inflated here get the fragment-scoped
        // context rather than the bare activity context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
