/*
 * Sets the same three views directly, without fades, from the view-model's label lists and
 * mBinding's txt instead of from an EditTempDto.
 */
package com.selretix.chanjing.ext

import android.view.View
import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.ext.rp.CopywritingRp

fun updateAccountPositionViews(
    binding: DialogAccountPositionBinding,
    vm: CopywritingRp,
    mBinding: DialogAccountPositionBinding,
) {
    // The reset button shows whenever temp labels exist. With no labels it shows only if
    // mBinding's txt is non-empty, so a null or "" txt gives GONE.
    binding.btnReset.visibility = if (vm.tempLabelsUiState.value.isEmpty()) {
        mBinding.txt?.value.takeIf { !it.isNullOrEmpty() }?.let {
            View.VISIBLE
        } ?: View.GONE
    } else {
        View.VISIBLE
    }
    // tvIndustry visibility and etDouyin's alpha both depend on userLabelsUiState2: any labels
    // show the label and make the field transparent.
    binding.tvIndustry.visibility = if (vm.userLabelsUiState2.value.isEmpty()) {
        View.GONE
    } else {
        View.VISIBLE
    }
    binding.etDouyin.alpha = if (vm.userLabelsUiState2.value.isEmpty()) {
        1f
    } else {
        0f
    }
}
