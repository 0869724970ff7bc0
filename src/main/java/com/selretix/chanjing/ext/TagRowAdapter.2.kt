package com.selretix.chanjing.ext

import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.databinding.ItemTagRowTitleBinding
import com.selretix.chanjing.ext.itf.IClickObjView
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.rp.GroupTabs

// 作用：抽出 item 的 Binding 封装逻辑（消除复杂 lambda）
class TagRowAdapter(
    private val mBinding: DialogAccountPositionBinding
) : LiteAdapter<GroupTabs, ItemTagRowTitleBinding>() {

    override fun onBind(mBinding: ItemTagRowTitleBinding, position: Int) {
        val currentList = currentList
        val groups = currentList
        val currentKey = mBinding.cltTitle?.value

        val currentItem = getItem(position)
        // At either end of the list the missing neighbour is null, so its id only matches a null
        // current key.
        val topItem = groups.getOrNull(position - 1)
        val bottomItem = groups.getOrNull(position + 1)

        // 下一项为当前选中项时，本项位于其上方；上一项为当前选中项时，本项位于其下方
        val isCurrentTop = bottomItem?.id == currentKey
        val isCurrentBottom = topItem?.id == currentKey

        // The top and bottom flags are read at bind time, so the rows next to a new selection must
        // be rebound to update them.
        mBinding.item = currentItem
        mBinding.idx = position
        mBinding.isCurrentTop = isCurrentTop
        mBinding.isCurrentBottom = isCurrentBottom
    }

    override fun onCreate(mBinding: ItemTagRowTitleBinding, type: Int) {
        // Every row shares the dialog's cltTitle, so a click writes the tapped id straight into
        // the dialog's selection.
        mBinding.cltTitle = this@TagRowAdapter.mBinding.cltTitle
        mBinding.control = object : IClickObjView {
            override fun onClick(s: String) {
                mBinding.cltTitle?.value = s
            }
        }
    }
}
