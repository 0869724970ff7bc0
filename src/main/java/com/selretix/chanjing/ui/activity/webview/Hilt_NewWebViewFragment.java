/*
 * Hilt base for the web view fragment. inject wraps the base context once, and getContext returns
 * that wrapper. Both onAttach overloads call inject, then cast the generated component to the
 * injector interface on the first attach. The component comes from a FragmentComponentManager that
 * is built lazily. Layout inflaters are cloned onto a wrapped context, and view models come
 * through Hilt's fragment factory.
 */
package com.selretix.chanjing.ui.activity.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.base.ui.MvRxFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * NewWebViewFragment的Hilt注入基类
 */
public abstract class Hilt_NewWebViewFragment<B extends ViewBinding> 
    extends MvRxFragment<B> 
    implements GeneratedComponentManagerHolder {

    public ContextWrapper fragmentContextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled and is read by
     * getContext when the base context is null.
     */
    public boolean contextFixEnabled = false;
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper and the flag are computed only while the wrapper is null, so calls after the
     * first successful one change nothing.
     */
    public final void inject() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context, this returns null unless the flag is set. With the flag set, it
        // falls through and returns the wrapper, building it first if needed.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        inject();
        return fragmentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // A fragment reattached to a different activity than the one its wrapper was built for
        // fails this check.
        boolean sameContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameContext,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The injected flag means the injector cast happens only on the first attach, whichever
        // overload runs.
        if (!injected) {
            injected = true;
            // 注入接口为空，这里只做类型转换检查
            NewWebViewFragment_GeneratedInjector injector = (NewWebViewFragment_GeneratedInjector) generatedComponent();
            NewWebViewFragment target = (NewWebViewFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            // 注入接口为空，这里只做类型转换检查
            NewWebViewFragment_GeneratedInjector injector = (NewWebViewFragment_GeneratedInjector) generatedComponent();
            NewWebViewFragment target = (NewWebViewFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a wrapped context makes views inflated by this fragment see
        // the Hilt fragment context.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field: only the first caller, or the first of
        // several racing callers, builds the manager.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
