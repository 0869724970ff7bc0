/*
 * Binds one audio entry into a list row: its name, a play-state icon, a row of tags and four click
 * callbacks. The controller sets the attributes and bindViewBinding reads them. When audio is null
 * nothing is bound, so a recycled view keeps its earlier content. The tag row's adapter is created
 * once per view and gets a new list on every bind, with the language label first and the
 * categories after it.
 */
package com.selretix.chanjing.ui.fragment.sub.model

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolder
import com.selretix.chanjing.databinding.ItemAudioListBinding
import com.selretix.chanjing.databinding.ItemScenesListBinding
import com.selretix.chanjing.ext.LANG
import com.selretix.chanjing.ext.decoration
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.net.AudiomanListDto

@EpoxyModelClass
abstract class AudioItemModel : ViewBindingEpoxyModelWithHolder<ItemAudioListBinding>() {

    @EpoxyAttribute
    var audio: AudiomanListDto.Response.AudiomanItem? = null

    @EpoxyAttribute
    var index: Int = 0

    @EpoxyAttribute
    var playing: Boolean = false

    @EpoxyAttribute
    var editMode: Boolean = false

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var onPlayClick: (() -> Unit)? = null

    @EpoxyAttribute
    var onCreateClick: (() -> Unit)? = null

    @EpoxyAttribute
    var onMoreClick: (() -> Unit)? = null

    @EpoxyAttribute
    var onItemClick: (() -> Unit)? = null

    @EpoxyAttribute
    var categories: List<AudiomanListDto.Response.AudiomanItem.Category> = emptyList()

    override fun getDefaultLayout(): Int = R.layout.item_audio_list

    override fun bindViewBinding(binding: ItemAudioListBinding) {
        audio?.let {
            binding.tvName.text = it.name

            // These are set on every bind because row views are recycled across models.
            binding.btnCreate.visibility = View.VISIBLE
            binding.btnCollect.visibility = View.GONE

            binding.ivPlay.isEnabled = true
            if (playing){
                binding.ivPlay.setImageResource(R.mipmap.ic_audio_play)
            }else {
                binding.ivPlay.setImageResource(R.mipmap.ic_audio_stop)
            }

            with(binding.tvLanguage) {
                // The guard lets a recycled row reuse its adapter, and it keeps a second spacing
                // decoration from being added on each bind.
                if (adapter == null) {
                    setAdapter(object : LiteAdapter<AudiomanListDto.Response.AudiomanItem.Category?, ItemScenesListBinding>() {
                        override fun getItemViewType(position: Int): Int {
                            return 0
                        }

                        // Each tag view gets its own LiveData holder, which onBind then updates.
                        override fun onCreate(binding: ItemScenesListBinding, type: Int) {
                            binding.item = MutableLiveData()
                        }

                        override fun onBind(binding: ItemScenesListBinding, position: Int) {
                            // The value is written only when it changes, so rebinding an unchanged
                            // tag does not notify observers again.
                            if (getItem(position) != binding.item?.value) {
                                binding.item?.value = getItem(position)
                            }
                        }
                    })
                    decoration(
                        4.dp.toInt(),
                        0,
                    )
                    itemAnimator = null
                }
                (adapter as? LiteAdapter<AudiomanListDto.Response.AudiomanItem.Category?, ItemScenesListBinding>)?.let { adapter ->
                    val categoryList = categories
                    // 首项为语言标签，其后为分类
                    adapter.submitList(mutableListOf<AudiomanListDto.Response.AudiomanItem.Category?>().apply {
                        // If LANG has no entry for the item's lang, null is added, so the first
                        // slot can be null; with two categories the list becomes [null, c1, c2].
                        add(
                            LANG[audio?.lang]?.let {
                                AudiomanListDto.Response.AudiomanItem.Category(
                                    "",
                                    it
                                )
                            })
                        addAll(categoryList)
                    })
                }
            }
            // Each lambda reads its callback property at click time, so it calls whatever this
            // model holds when the click happens.
            binding.ivPlay.setOnClickListener { onPlayClick?.invoke() }
            binding.btnCreate.setOnClickListener { onCreateClick?.invoke() }
            binding.btnCollect.setOnClickListener { onMoreClick?.invoke() }
            binding.root.setOnClickListener { onItemClick?.invoke() }
        }
    }


}
