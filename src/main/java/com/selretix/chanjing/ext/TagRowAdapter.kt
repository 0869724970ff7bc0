/*
 * Builds the two columns of the account-position dialog. TagRowAdapter shows one row per tag
 * group, each holding a grid of labels whose clicks toggle ids in the dialog's shared clt set,
 * capped at three. LeftTagAdapter shows the group titles and writes the tapped one into cltTitle.
 * A newly selected label also sets cltTitle to its parent code, so both columns work through the
 * same two holders on the dialog binding.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.databinding.ItemTagGridBinding
import com.selretix.chanjing.databinding.ItemTagRowBinding
import com.selretix.chanjing.ext.itf.IClickObjView
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.net.LabelsAllDto
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.selretix.chanjing.ext.rp.GroupTabs
import com.selretix.chanjing.databinding.ItemTagRowTitleBinding

internal class TagRowAdapter(
    private val dialogBinding: DialogAccountPositionBinding,
    private val vm: CopywritingRp,
) : LiteAdapter<GroupTabs, ItemTagRowBinding>() {
    override fun onCreate(
        binding: ItemTagRowBinding,
        type: Int,
    ) {
        // The nested grid adapter is created once per row view holder, and onBind only swaps the
        // labels it shows.
        binding.list.adapter = object : LiteAdapter<LabelsAllDto.Label, ItemTagGridBinding>() {
            override fun onCreate(
                binding: ItemTagGridBinding,
                type: Int,
            ) {
                // The `!!` requires the dialog binding's clt to be set before any row is created.
                binding.clt = dialogBinding.clt!!
                binding.control = object : IClickObjView {
                    override fun onClick(id: String) {
                        // A new set is built each click. With {a,b,c} selected, tapping b gives
                        // {a,c}, and tapping d shows the toast and keeps {a,b,c}. A null value
                        // stays null.
                        dialogBinding.clt?.value = dialogBinding.clt?.value?.let { set ->
                            buildSet {
                                addAll(set)
                                if (set.contains(id)) {
                                    remove(id)
                                } else {
                                    if (set.size == 3) {
                                        toast("最多只能选择三个分类哦～")
                                    } else {
                                        add(id)
                                        // Searches every group's labels for the clicked code and
                                        // takes the first match's parentCode, with an empty string
                                        // when none matches.
                                        dialogBinding.cltTitle!!.value = vm.tagsUiState.value.flatMap { it.list }
                                            .find { it.code == id }?.parentCode ?: ""
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onBind(
                binding: ItemTagGridBinding,
                position: Int,
            ) {
                // An item equal to the one already bound is not reassigned.
                if (getItem(position) != binding.item) {
                    binding.item = getItem(position)
                }
            }
        }
        binding.list.decoration(
            ivX = 10.dp.toInt(), ivY = 10.dp.toInt()
        )
        binding.list.itemAnimator = null
    }

    override fun onBind(
        binding: ItemTagRowBinding,
        position: Int,
    ) {
        // Only the group name is compared, and the labels are resubmitted to the nested grid when
        // it differs from the last bound row.
        if (getItem(position).name != binding.name) {
            binding.name = getItem(position).name
            (binding.list.adapter as LiteAdapter<LabelsAllDto.Label, ItemTagGridBinding>)
                .submitList(getItem(position).list)
        }
    }
}

// 作用：抽出 item 的 Binding 封装逻辑（消除复杂 lambda）
/**
 * The left column of the account-position detail dialog: one title row per tag group.
 */
class LeftTagAdapter(
    private val mBinding: DialogAccountPositionBinding
) : LiteAdapter<GroupTabs, ItemTagRowTitleBinding>() {

    override fun onBind(mBinding: ItemTagRowTitleBinding, position: Int) {
        val currentList = currentList
        val groups = currentList
        val currentKey = mBinding.cltTitle?.value

        // Neighbours are matched by id against the selected key. With groups [A,B,C] and B
        // selected, row 0 gets isCurrentTop and row 2 gets isCurrentBottom.
        val currentItem = getItem(position)
        val topItem = groups.getOrNull(position - 1)
        val bottomItem = groups.getOrNull(position + 1)

        // 下一项为当前选中项时，本项位于其上方；上一项为当前选中项时，本项位于其下方
        val isCurrentTop = bottomItem?.id == currentKey
        val isCurrentBottom = topItem?.id == currentKey

        mBinding.item = currentItem
        mBinding.idx = position
        mBinding.isCurrentTop = isCurrentTop
        mBinding.isCurrentBottom = isCurrentBottom
    }

    override fun onCreate(mBinding: ItemTagRowTitleBinding, type: Int) {
        // Every title row shares the dialog's cltTitle holder, so a tap writes the clicked string
        // there for all rows to read.
        mBinding.cltTitle = this@LeftTagAdapter.mBinding.cltTitle!!
        mBinding.control = object : IClickObjView {
            override fun onClick(s: String) {
                mBinding.cltTitle?.value = s
            }
        }
    }
}
