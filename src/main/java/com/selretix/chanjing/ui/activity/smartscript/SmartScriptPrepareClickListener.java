/*
 * Handles a click on the smart-script prepare screen. It first hides the soft keyboard for the
 * script-direction input, then passes a new SmartScriptPrepareFragment$initView$1$2$1 block for
 * the fragment to BuildersKt under the fragment's lifecycle scope.
 */
package com.selretix.chanjing.ui.activity.smartscript;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.chanjing.databinding.FragmentSmartScriptPrepareBinding;
import com.selretix.chanjing.utils.InputUtils;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;

public final class SmartScriptPrepareClickListener implements View.OnClickListener {
    public final FragmentSmartScriptPrepareBinding binding;
    public final SmartScriptPrepareFragment fragment;

    public SmartScriptPrepareClickListener(SmartScriptPrepareFragment fragment, FragmentSmartScriptPrepareBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] delegatedProperties = SmartScriptPrepareFragment.$$delegatedProperties;
        // Runs before the block is handed off so the keyboard is already closed; requireContext
        // throws if the fragment is no longer attached.
        InputUtils.INSTANCE.hideKeyboard(this.fragment.requireContext(), this.binding.etScriptDirection);
        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new SmartScriptPrepareFragment$initView$1$2$1(this.fragment, null), 3);
    }
}
