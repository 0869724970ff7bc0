/*
 * Binds each audio row of the user's audio list, and the last position is always inflated with its
 * footer shown. Every row gets the HumanRp's playing and edit LiveData, so a change made from one
 * row reaches every row that reads them. Each row owns a nested language adapter. It is created in
 * onCreate and refilled in onBind with the item's language name followed by its categories. Row
 * taps open speech synthesis, toggle playback, or open a bottom dialog whose rename and delete
 * actions call back into HumanRp and DialogDelAudioRp.
 */
package com.selretix.chanjing.ext.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.databinding.DialogRenameAudioBinding
import com.selretix.chanjing.databinding.ItemAudioListBinding
import com.selretix.chanjing.databinding.ItemScenesListBinding
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.LANG
import com.selretix.chanjing.ext.bottomDialog
import com.selretix.chanjing.ext.decoration
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.hideKeyboard
import com.selretix.chanjing.ext.requestFocusAndShowKeyboard
import com.selretix.chanjing.ext.itf.IDigitalAudioItemView
import com.selretix.chanjing.ext.itf.IDigitalVoiceMoreView
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem.Category
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.selretix.chanjing.ext.rp.HumanRp
import timber.log.Timber
import unnamed.EventAnalytics
import kotlin.Lazy

class MyAudioAdapter(
    private val vm: Lazy<HumanRp>,
    private val fragment: MyAudioFragment,
    private val dialogRp: Lazy<DialogDelAudioRp>,
    private val dialogVM: Lazy<DialogAudioRp>,
) :
    LiteAdapter<AudiomanListDto.Response.AudiomanItem, ItemAudioListBinding>() {

    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_FOOTER = 1

    /**
     * Only the final position gets the footer type: in a list of 5 items, position 4 is the footer
     * and positions 0 to 3 are plain rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == this.currentList.size - 1) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onBind(binding: ItemAudioListBinding, position: Int) {
        val item = getItem(position)

        // Skips rebinding when the row already holds an equal item, so an unchanged row keeps its
        // nested language list as it is.
        if (item != binding.model?.value) {
            Timber.d("myAudio:$item")
            binding.model?.value = item

            // The cast works only because onCreate installs the scenes adapter on tvLanguage for
            // this same binding.
            @Suppress("UNCHECKED_CAST")
            val adapter = binding.tvLanguage.adapter as LiteAdapter<Category?, ItemScenesListBinding>

            // The language list always starts with one entry: a Category named after
            // LANG[item.lang], or null when LANG has no entry for that language. The item's
            // categories follow it, so with no categories the list holds just that first entry.
            adapter.submitList(item.categories.orEmpty().let {
                buildList {
                    add(
                        LANG[item.lang]?.let {
                            Category(
                                id = "",
                                name = it
                            )
                        }
                    )
                    addAll(it)
                }
            })
        }


    }

    override fun onCreate(binding: ItemAudioListBinding, type: Int) {
        // Footer visibility is set once, when the holder is created, because a holder keeps the
        // view type that getItemViewType gave it.
        binding.flFooterContainer.visibility = if (type == VIEW_TYPE_FOOTER) View.VISIBLE else View.GONE
        // A fresh, empty model for each row means the first onBind always sees a different item
        // and fills the row.
        binding.model = MutableLiveData()
        // playing and edit are taken from the view model itself, so every row reads the same
        // state.
        binding.played = vm.value.playing
        binding.edit = vm.value.edit
        binding.control = object : IDigitalAudioItemView {

            /**
             * 点击创作
             */
            override fun onVoiceCreateClicked(id: String) {
                // Logs the tap to analytics and to the report service before opening synthesis for
                // this voice id.
                EventAnalytics.logUmengEvent(App.instance, "voice_create_click", "去创作")
                Report.instance.reportEvent(
                    DBAttributes(
                        category = "我的声音/公共声音/收藏声音",
                        action = "点击",
                        opt_label = "去创作",
                        opt_value = id,
                        ext = ""
                    )
                )

                SpeechSynthesisActivity.start(fragment.requireContext(), id)
            }

            /**
             * 点击更多
             */
            override fun onVoiceMoreClicked(item: AudiomanListDto.Response.AudiomanItem) {
                val context = fragment.requireContext()
                val inflater = LayoutInflater.from(fragment.requireContext())
                val dialogBinding = DialogRenameAudioBinding.inflate(inflater)
                // The dialog gets a fresh binding on each tap. Its lifecycleOwner is the
                // fragment's view lifecycle, so its LiveData fields update the layout.
                context.bottomDialog(dialogBinding) { renameBinding, dialog ->
                    renameBinding.lifecycleOwner = fragment.viewLifecycleOwner
                    renameBinding.model = item
                    renameBinding.name = MutableLiveData(item.name)
                    // Rename mode starts off, so the dialog opens on its action buttons with the
                    // current name preloaded.
                    renameBinding.edit = MutableLiveData(false)
                    renameBinding.callback = object : IDigitalVoiceMoreView {

                        /**
                         * 取消
                         */
                        override fun onAvatarCancelClicked() {
                            dialog.dismiss()
                        }

                        /**
                         * 重命名
                         */
                        override fun onAvatarRenameClicked() {
                            renameBinding.edit?.value = true
                            // Focusing is deferred by 100 ms so the data-binding change from
                            // edit=true can apply before the field asks for the keyboard.
                            renameBinding.root.postDelayed({ focusRenameField(renameBinding) }, 100L)


                        }

                        /**
                         * 重命名清除
                         */
                        override fun onVoiceRenameClearClicked() {
                            renameBinding.etName.setText("")
                        }

                        /**
                         * 重命名取消
                         */
                        override fun onAvatarRenameCancelClicked() {
                            renameBinding.root.hideKeyboard()
                            // The keyboard is hidden first, and rename mode is left 100 ms later,
                            // the same delay used when entering it.
                            binding.root.postDelayed({ cancelRenameEdit(renameBinding) }, 100L)
                        }

                        /**
                         * 重命名确认
                         */
                        override fun onAvatarRenameConfirmClicked(editText: EditText, id: String) {
                            // Sends the field's text as typed and closes the dialog without
                            // waiting for the rename result.
                            vm.value.renameMyAudio(id, editText.text.toString())
                            dialog.dismiss()


                        }

                        /**
                         * 删除
                         */
                        override fun onAvatarDeleteClicked(id: String) {
                            // Deletion and dismissal run only inside the callback passed to
                            // checkAudioDel, so they happen when, and only if, that check calls
                            // it.
                            dialogRp.value.checkAudioDel(id) {
                                vm.value.deleteMyAudio(listOf(id))
                                dialog.dismiss()
                            }
                        }

                    }
                }.show()
            }

            /**
             * 播放
             */
            override fun onVoicePlayClicked(id: String) {
                // Toggles one shared id. With "a" playing, tapping "a" sets null and stops it,
                // while tapping "b" switches playback to "b".
                if (vm.value.playing.value == id) {
                    // 暂停播放
                    vm.value.playing.value = null
                } else {
                    // 切换播放
                    vm.value.playing.value = id
                }

            }


            /**
             * 收藏
             */
            override fun onVoiceCollectClicked(id: String, isFav: Boolean) {

            }
        }

        /**
         * 语言
         */
        val scenesAdapter = object : LiteAdapter<Category, ItemScenesListBinding>() {
            // A single view type covers every language chip.
            override fun getItemViewType(position: Int): Int {
                return 0
            }

            override fun onBind(binding: ItemScenesListBinding, position: Int) {
                val item = getItem(position)

                // Uses the same equality check as the outer row, so an unchanged category does not
                // reset its LiveData.
                if (item != binding.item?.value) {
                    binding.item?.value = getItem(position)
                }
            }

            override fun onCreate(binding: ItemScenesListBinding, type: Int) {
                binding.item = MutableLiveData()
            }
        }

        binding.tvLanguage.apply {
            adapter = scenesAdapter
            decoration(4.dp.toInt(), 0)
            // With no item animator, each refill from onBind swaps the chips without change
            // animations.
            itemAnimator = null
        }
    }

}

/**
 * Posted from the rename dialog to put it back into its non-edit layout.
 */
private fun cancelRenameEdit(dialogBinding: DialogRenameAudioBinding) {
    dialogBinding.edit?.value = false
}

/**
 * Posted after rename mode is switched on, to focus the name field and show the keyboard.
 */
private fun focusRenameField(dialogBinding: DialogRenameAudioBinding) {
    dialogBinding.etName.requestFocusAndShowKeyboard()
}
