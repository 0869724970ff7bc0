package com.selretix.chanjing.ext

import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.databinding.ItemTagGridBinding
import com.selretix.chanjing.databinding.ItemTagRowBinding
import com.selretix.chanjing.ext.itf.IClickObjView
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.net.LabelsAllDto
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.selretix.chanjing.ext.rp.GroupTabs

internal class TagRowAdapter(
    private val dialogBinding: DialogAccountPositionBinding,
    private val vm: CopywritingRp,
) : LiteAdapter<GroupTabs, ItemTagRowBinding>() {
    override fun onCreate(
        binding: ItemTagRowBinding,
        type: Int,
    ) {
        binding.list.adapter = object : LiteAdapter<LabelsAllDto.Label, ItemTagGridBinding>() {
            override fun onCreate(
                binding: ItemTagGridBinding,
                type: Int,
            ) {
                binding.clt = dialogBinding.clt
                binding.control = object : IClickObjView {
                    override fun onClick(id: String) {
                        // A new set is built instead of mutating the old one. If the current value
                        // is null, the value stays null.
                        dialogBinding.clt?.value = dialogBinding.clt?.value?.let { set ->
                            buildSet {
                                addAll(set)
                                if (set.contains(id)) {
                                    remove(id)
                                } else {
                                    // Selection is capped at three: a fourth tap only shows a
                                    // toast and leaves the set unchanged.
                                    if (set.size == 3) {
                                        toast("最多只能选择三个分类哦～")
                                    } else {
                                        add(id)
                                        // The title takes the parentCode of the first label with
                                        // this code across all groups, or an empty string when
                                        // none matches.
                                        dialogBinding.cltTitle.value = vm.tagsUiState.value.flatMap { it.list }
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
                // Rebinding is skipped when the same item is already bound.
                if (getItem(position) != binding.item) {
                    binding.item = getItem(position)
                }
            }
        }
        binding.list.decoration(
            marginHorizontal = 10.dp.toInt(), marginVertical = 10.dp.toInt()
        )
        binding.list.itemAnimator = null
    }

    override fun onBind(
        binding: ItemTagRowBinding,
        position: Int,
    ) {
        // Row content is resubmitted only when the group name changes.
        if (getItem(position).name != binding.name) {
            binding.name = getItem(position).name
            (binding.list.adapter as LiteAdapter<LabelsAllDto.Label, ItemTagGridBinding>)
                .submitList(getItem(position).list)
        }
    }
}
