/*
 * A click handler tied to one HomeFragmentNew and one BottomSheetDialog. A click first changes the
 * visibility of clSubscribe in the fragment's binding. It then passes a
 * HomeFragmentNew$onBindViewClick$1$1$1$1 built on the fragment to BuildersKt.d under the
 * fragment's lifecycle scope. The dialog is dismissed last, after both steps.
 */
package com.selretix.chanjing.ui.fragment;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.chanjing.databinding.FragmentHomeNewBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlinx.coroutines.BuildersKt;

public final class SubscribeDismissClickListener implements View.OnClickListener {
    public final HomeFragmentNew fragment;
    public final BottomSheetDialog dialog;

    public SubscribeDismissClickListener(HomeFragmentNew homeFragmentNew, BottomSheetDialog bottomSheetDialog) {
        this.fragment = homeFragmentNew;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragmentNew.Companion companion = HomeFragmentNew.Companion;
        HomeFragmentNew homeFragmentNew = this.fragment;
        // The binding is cast to FragmentHomeNewBinding, so the fragment must be bound to that
        // layout, or this throws.
        FragmentHomeNewBinding fragmentHomeNewBinding = (FragmentHomeNewBinding) homeFragmentNew.getViewBinding();
        fragmentHomeNewBinding.clSubscribe.setVisibility(8);
        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(homeFragmentNew), null, null, new HomeFragmentNew$onBindViewClick$1$1$1$1(homeFragmentNew, null), 3);
        this.dialog.dismiss();
    }
}
