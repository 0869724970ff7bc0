/*
 * Shows the activity's favorite audio list in a RecyclerView, and each row carries a nested
 * horizontal chip list with the language first and then the item's categories. The row adapter
 * gives the last position a footer view type, so only rows created for that position show the
 * footer container. Row actions go to the shared HumanRp view model: play toggles vm.playing and
 * collect calls collectMyAudio. Create opens SpeechSynthesisActivity with the item id.
 */
package com.selretix.chanjing.ext.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.selretix.chanjing.databinding.FragmentCollectAudioBinding
import com.selretix.chanjing.databinding.ItemCollectAudioListBinding
import com.selretix.chanjing.databinding.ItemScenesListBinding
import com.selretix.chanjing.ext.LANG
import com.selretix.chanjing.ext.decoration
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.itf.IDigitalAudioItemView
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.rp.HumanRp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectAudioFragment : Hilt_CollectAudioFragment<FragmentCollectAudioBinding>() {
    override fun bind(savedInstanceState: Bundle?) {
        // activityViewModels returns the HumanRp owned by the host activity, so playing and the
        // favorites list are shared with other fragments of that activity.
        val vm: HumanRp by activityViewModels()
        mBinding.vm = vm

        val audioAdapter =
            object : LiteAdapter<AudiomanListDto.Response.AudiomanItem, ItemCollectAudioListBinding>() {
                private val VIEW_TYPE_ITEM = 0
                private val VIEW_TYPE_FOOTER = 1
                override fun onBind(binding: ItemCollectAudioListBinding, position: Int) {
                    val item = getItem(position)
                    // Comparing with the cached model value skips rebuilding the chip list when a
                    // recycled row is rebound to an equal item.
                    if (item != binding.model?.value) {
                        binding.model?.value = item

                        // First chip shows the language, followed by the item's categories
                        (binding.tvLanguage.adapter as LiteAdapter<AudiomanListDto.Response.AudiomanItem.Category?, *>)
                            .submitList(buildList<AudiomanListDto.Response.AudiomanItem.Category?> {
                                // If LANG has no entry for item.lang, a null is still added as the
                                // first chip entry.
                                add(LANG[item.lang]?.let {
                                    AudiomanListDto.Response.AudiomanItem.Category(
                                        "",
                                        it
                                    )
                                })
                                // Null categories leave only the language entry.
                                addAll(item.categories ?: emptyList<AudiomanListDto.Response.AudiomanItem.Category?>())
                            })
                    }
                }

                // onCreate runs once per new holder with its view type, and RecyclerView reuses
                // holders only within one type, so footer visibility set here stays correct after
                // recycling.
                override fun onCreate(binding: ItemCollectAudioListBinding, type: Int) {
                    binding.flFooterContainer.visibility =
                        if (type == VIEW_TYPE_FOOTER) View.VISIBLE else View.GONE
                    // Each holder gets its own LiveData here, before onBind reads or writes
                    // model.value.
                    binding.model = MutableLiveData()
                    binding.played = vm.playing
                    binding.control = object : IDigitalAudioItemView {
                        override fun onVoiceCreateClicked(id: String) {
                            SpeechSynthesisActivity.start(requireContext(), id)
                        }

                        override fun onVoicePlayClicked(id: String) {
                            // Tapping the id that is playing sets null, which stops it, and any
                            // other id switches playback to that item.
                            vm.playing.value = if (vm.playing.value == id) null else id
                        }

                        override fun onVoiceCollectClicked(id: String, isFav: Boolean) {
                            vm.collectMyAudio(id, true)
                        }

                        override fun onVoiceMoreClicked(id: AudiomanListDto.Response.AudiomanItem) {
                        }

                    }
                    // The nested adapter is created once per row holder, which is why onBind can
                    // cast tvLanguage.adapter back to LiteAdapter.
                    binding.tvLanguage.adapter =
                        object : LiteAdapter<AudiomanListDto.Response.AudiomanItem.Category, ItemScenesListBinding>() {
                            override fun getItemViewType(position: Int): Int {
                                return 0
                            }

                            override fun onBind(binding: ItemScenesListBinding, position: Int) {
                                val item = getItem(position)
                                if (item != binding.item?.value) {
                                    binding.item?.value = getItem(position)
                                }
                            }

                            override fun onCreate(binding: ItemScenesListBinding, type: Int) {
                                binding.item = MutableLiveData()
                            }
                        }
                    binding.tvLanguage.decoration(4.dp.toInt(), 0)
                    // Removing the animator stops chip changes from animating when a recycled row
                    // gets a new list.
                    binding.tvLanguage.itemAnimator = null
                }


                // With one item, that item is also the footer, and an empty list shows no rows.
                override fun getItemViewType(position: Int): Int {
                    return if (position == currentList.size - 1) VIEW_TYPE_FOOTER
                    else VIEW_TYPE_ITEM
                }
            }
        val size = 12
        // The same 12dp value is passed for both spacing arguments.
        mBinding.list.decoration(size.dp.toInt(), size.dp.toInt())
        mBinding.list.adapter = audioAdapter
        // distinctUntilChanged drops equal emissions, and the !! throws if the binding has no
        // lifecycleOwner set before bind runs.
        vm.listFavoriteAudios.distinctUntilChanged().observe(mBinding.lifecycleOwner!!) {
            audioAdapter.submitList(it?.list ?: emptyList())
        }
    }
}
