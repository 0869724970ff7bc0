/*
 * Sets the title binding to the id of the tag at the given index in the view model's tag state.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.ext.rp.GroupTabs

/**
 * 用于处理 cltTitle 的选中赋值
 */
class TagTitleSelector(
    private val mBinding: DialogAccountPositionBinding
) : suspend (Int) -> Unit {

    override suspend fun invoke(index: Int) {
        // Throws if vm is null or index falls outside the current tag list.
        mBinding.cltTitle?.value = mBinding.vm!!.tagsUiState.value[index].id
    }
}
