/*
 * Hilt base for the music bottom sheet. It hands out a Hilt context wrapper instead of the raw
 * context, builds the fragment's component manager on demand, and runs a one-time injection step
 * when the fragment attaches. getContext and both onAttach overloads go through
 * ensureContextWrapper, so the wrapper is made once from whatever base context exists at that
 * moment and is then reused. The component manager is created lazily under a lock, and
 * generatedComponent resolves through it, so the first attach is also what builds the component.
 */
package com.selretix.chanjing.ui.fragment.editor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.base.ui.MvRxBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MusicFragment<VB extends ViewBinding> extends MvRxBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {

   /**
    * Stays null until the first ensureContextWrapper call; onAttach(Activity) also reads it to
    * tell whether the fragment was already attached to some activity.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Volatile so the unlocked null check in componentManager sees a fully built manager published
    * by another thread.
    */
   public volatile FragmentComponentManager componentManager;

   /**
    * Set before the component is resolved, so the step runs once even when both onAttach overloads
    * fire for one attach.
    */
   public boolean injected = false;

   /**
    * Holds the FragmentGetContextFix flag read when the wrapper is built; getContext uses it to
    * decide whether a detached fragment still returns the cached wrapper.
    */
   public boolean contextFixed = false;

   public final Object componentLock = new Object();

   /**
    * Creates the Hilt context wrapper around the base context on first use.
    */
   public final void ensureContextWrapper() {
       if (contextWrapper == null) {
           Context _context = super.getContext();
           contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(_context, this);
           contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
       }
   }

   @Override
   public Context getContext() {
       // With no base context and the flag false, callers get null rather than a stale wrapper;
       // with the flag true the wrapper built earlier keeps being returned.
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
       // An existing wrapper whose activity differs from the new one means this instance survived
       // and was attached again elsewhere, which checkState below rejects.
       if (_contextWrapper != null && FragmentComponentManager.findActivity(_contextWrapper) != activity) {
          sameActivity = false;
       }
       Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
       ensureContextWrapper();
       if (!injected) {
           injected = true;
           // The injector declares no members, so injection only resolves the component and checks both types.
           MusicFragment_GeneratedInjector injector = (MusicFragment_GeneratedInjector) generatedComponent();
           MusicFragment fragment = (MusicFragment) this;
       }
   }

   @Override
   public final void onAttach(Context context) {
       super.onAttach(context);
       ensureContextWrapper();
       if (!injected) {
           injected = true;
           // The injector declares no members, so injection only resolves the component and checks both types.
           MusicFragment_GeneratedInjector injector = (MusicFragment_GeneratedInjector) generatedComponent();
           MusicFragment fragment = (MusicFragment) this;
       }
   }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater _layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is built around the inflater on each call, so views inflated through it
        // see a Hilt-aware context.
        return _layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(_layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating a manager.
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
