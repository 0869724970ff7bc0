/*
 * Submits each incoming group list to the adapter and sets the title binding to the first group's
 * id.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.ext.rp.GroupTabs

// 作用：统一列表提交逻辑（提交 + 同步第一项）
class TagListSubmitter(
    private val adapter: LeftTagAdapter,
    private val mBinding: DialogAccountPositionBinding
) : suspend (List<GroupTabs>) -> Unit {

    override suspend fun invoke(groups: List<GroupTabs>) {
        adapter.submitList(groups)
        // An empty list takes the fallback value; a null cltTitle skips the assignment.
        mBinding.cltTitle?.value = groups.firstOrNull()?.id ?: ""
    }
}
