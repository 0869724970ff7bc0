/*
 * Hilt base for the team audio asset fragment. It replaces the fragment's context with a Hilt
 * context wrapper, builds the component manager on first request, and runs a one-time injection
 * step on attach. Both onAttach overloads and getContext call ensureContextWrapper, which builds
 * the wrapper from the base context only once and keeps it afterwards. The component manager is
 * guarded by a lock and a volatile field, and generatedComponent reads through it, so attaching
 * the fragment is what first creates the component.
 */
package com.selretix.chanjing.ui.fragment.sub;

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

public abstract class Hilt_TeamAssetAudioFragment<B extends ViewBinding> extends MvRxFragment<B> implements GeneratedComponentManagerHolder {

    /**
     * Null until first needed; onAttach(Activity) compares the activity behind it with the
     * incoming one to catch a reattach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so a thread that skips the lock still reads a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Flipped before the component is looked up, which keeps the step from repeating when both
     * attach callbacks run.
     */
    public boolean injected = false;

    /**
     * Filled from FragmentGetContextFix when the wrapper is created and consulted by getContext
     * once the base context is gone.
     */
    public boolean contextFixed = false;

    public final Object componentLock = new Object();

    /**
     * Creates the Hilt context wrapper around the base context on first use.
     */
    public final void ensureContextWrapper() {
        // Only the first call builds anything; later calls keep the wrapper tied to the context
        // that existed then.
        if (contextWrapper == null) {
            Context _context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(_context, this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment with the flag false yields null; with the flag true the cached
        // wrapper is returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper _contextWrapper = contextWrapper;
        boolean sameActivity = true;
        // A mismatch means this same instance is being attached to a second activity, and
        // checkState then fails with the message below.
        if (_contextWrapper != null && FragmentComponentManager.findActivity(_contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The injector declares no members, so injection only resolves the component and checks both types.
            TeamAssetAudioFragment_GeneratedInjector injector = (TeamAssetAudioFragment_GeneratedInjector) generatedComponent();
            TeamAssetAudioFragment fragment = (TeamAssetAudioFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the same-activity check and only ensures the wrapper and the
        // one-time step.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The injector declares no members, so injection only resolves the component and checks both types.
            TeamAssetAudioFragment_GeneratedInjector injector = (TeamAssetAudioFragment_GeneratedInjector) generatedComponent();
            TeamAssetAudioFragment fragment = (TeamAssetAudioFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater _layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew, so layouts inflated from it resolve a Hilt context.
        return _layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(_layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the base class's default factory, which stays available
        // as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // The check is repeated inside the lock so only one FragmentComponentManager is ever
        // stored.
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
}
