/*
 * A Hilt base for HomeComposeFragmentSimple that builds its component lazily, wraps the host
 * context and injects fields on the first attach. Attaching first calls initContextWrapper. It
 * then casts generatedComponent() to HomeComposeFragmentSimple_GeneratedInjector and this to
 * HomeComposeFragmentSimple, so the concrete fragment must be that subclass. getContext, the
 * layout inflater and the default view-model factory all go through Hilt helpers. The fields
 * injected, contextWrapper and contextReady are set during attach and read by later calls.
 */
package com.selretix.chanjing.ui.fragment;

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

public abstract class Hilt_HomeComposeFragmentSimple extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that skips the lock in componentManager() still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Filled from FragmentGetContextFix in initContextWrapper. When true, getContext keeps
     * returning the stored wrapper even after the host context is gone.
     */
    public boolean contextReady = false;

    public Hilt_HomeComposeFragmentSimple() {
    }

    public Hilt_HomeComposeFragmentSimple(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // Double-checked locking: the unlocked check avoids componentLock once the manager exists,
        // and the locked re-check stops two threads from each building one.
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
        // For example, after detach super.getContext() is null. With contextReady false this
        // returns null; with it true, the old wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // sameActivity stays true on the first attach, when no wrapper exists yet. It also stays true when
        // the wrapper belongs to the same activity; a different activity makes it false.
        boolean sameActivity = true;
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // onAttach(Context) shares this flag, so whichever overload runs first injects and every
        // later attach skips injection.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((HomeComposeFragmentSimple_GeneratedInjector) generatedComponent()).injectHomeComposeFragmentSimple((HomeComposeFragmentSimple) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((HomeComposeFragmentSimple_GeneratedInjector) generatedComponent()).injectHomeComposeFragmentSimple((HomeComposeFragmentSimple) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper from the inflater, separate from the contextWrapper
        // field, so views inflated here get the fragment-aware context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Runs its body only once per instance, so a reattached fragment keeps its first wrapper,
        // which is why onAttach(Activity) compares activities.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
