/*
 * Reacts to the response of a delete check on an audio item. When the code is 0 and data is
 * present, it either opens a confirm dialog wired to DeleteConfirmCallback, or opens a bottom
 * sheet with height .6f. That sheet binds DialogDelAudioRp and DialogAudioRp state, starts
 * checkAudioDel, shows an avatar list fed by listDigital, and builds tabs from filtered category
 * data, adding a team tab for super VIP users. In both branches the new dialog is shown before the
 * triggering sheet is dismissed.
 */
package com.selretix.chanjing.ext.ui

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogConfirmDeleteAudioBinding
import com.selretix.chanjing.databinding.DialogDelVoiceBinding
import com.selretix.chanjing.ext.AudioItem
import com.selretix.chanjing.ext.bottomDialog
import com.selretix.chanjing.ext.decoration
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.net.AudiomanCustomCheckDeleteDto
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.selretix.chanjing.ext.rp.HumanRp
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.C
import kotlinx.coroutines.flow.onEach

/**
 * 删除检测
 */
internal class AvatarDeleteCheck(
    private val fragment: MyAudioFragment,
    private val dialog: BottomSheetDialog,
    private val item: AudiomanListDto.Response.AudiomanItem,
    private val id: String,
    private val vm: Lazy<HumanRp>,
    private val dialogRp: Lazy<DialogDelAudioRp>,
    private val dialogVM: Lazy<DialogAudioRp>
) {
    /**
     * Returns without showing anything when data is null or the code is not 0. The null check
     * comes first, so a non-zero code with null data also stops there.
     */
    fun onResult(res: ResponseDto<AudiomanCustomCheckDeleteDto.Response>) {
        val data = res.data ?: return
        if (res.code != 0) return
        if (data.canDelete) {
            // 可直接删除
            fragment.requireContext().dialog(
                DialogConfirmDeleteAudioBinding.inflate(
                    LayoutInflater.from(fragment.requireContext())
                ),
                bindView = { binding, dialog ->
                    binding.model = AudioItem(item.id, item.name)
                    binding.callback = DeleteConfirmCallback(id, dialog, vm)
                }
            ).show()
            // The passed sheet closes only after the confirm dialog is shown. The confirm callback
            // gets the new dialog's own reference, not this one.
            dialog.dismiss()
        } else {
            // 不可直接删除
            fragment.requireContext().bottomDialog(
                DialogDelVoiceBinding.inflate(LayoutInflater.from(fragment.requireContext())),
                height = .6f,
                bindView = { binding, sheet ->
                    binding.lifecycleOwner = fragment.viewLifecycleOwner
                    binding.vm = bindDialogRp(dialogRp)
                    bindDialogRp(dialogRp).checkAudioDel(id, AudioDelCallback())

                    binding.page = MutableLiveData(0)
                    binding.search = bindDialogVm(dialogVM).search.apply { value = "" }
                    binding.checkId = bindDialogVm(dialogVM).audioSelected.map { it.firstElement() }
                    binding.checkName = bindDialogVm(dialogVM).name
                    binding.control = AudioControl(binding, sheet, dialogRp, dialogVM)
                    binding.controlPre = AudioControlPre(sheet, dialogRp, vm, binding)
                    // 头像列表
                    if (binding.rvAvatars.adapter == null) {
                        // Setup runs only while the RecyclerView has no adapter, so each binding
                        // gets one adapter and one listDigital observer.
                        val adapter = AvatarAdapter()
                        binding.rvAvatars.adapter = adapter
                        binding.rvAvatars.decoration(-9.dp.toInt())
                        // Relies on lifecycleOwner being set earlier in bindView. The observer is
                        // removed when the sheet's view leaves the window.
                        val observer = Observer<List<AudioItem>> { submitAvatars(adapter, it) }
                        // The observation is tied to the fragment's view lifecycle, which may
                        // outlive the sheet. Without the detach listener below, the observer would
                        // keep submitting to this adapter after the sheet is gone.
                        bindDialogRp(dialogRp).listDigital.observe(binding.lifecycleOwner!!, observer)
                        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {}
                            override fun onViewDetachedFromWindow(v: View) {
                                // Removing the observer on detach ends listDigital updates for
                                // this sheet's adapter. A later sheet registers its own observer.
                                bindDialogRp(dialogRp).listDigital.removeObserver(observer)
                            }
                        })
                    }
                    // TAB 构造
                    val isSuperVip = fragment.userInfo.value?.isSuperVip == true
                    val ids    = if (isSuperVip)
                        listOf("constMyTabId", "constTeamTabId", "")
                    else
                        listOf("constMyTabId", "")
                    val titles = if (isSuperVip)
                        listOf(R.string.lab_my, R.string.lab_team, R.string.lab_audio_def)
                    else
                        listOf(R.string.lab_my, R.string.lab_audio_def)

                    //绑定 tab 处理
                    CategoryFilterFlow(bindDialogVm(dialogVM).scenes)
                        .onEach { data ->
                            TabBinder(binding, fragment, ids, dialogVM, titles).bind(data)
                        }.C(binding.lifecycleOwner!!.lifecycleScope)
                }
            ).show()
            // As in the confirm branch, the triggering sheet is dismissed only after the new one
            // is shown.
            dialog.dismiss()
        }
    }

    /**
     * Both helpers return lazy.value, so the first call creates the view model and later calls get
     * the same instance.
     */
    private fun bindDialogVm(lazy: Lazy<DialogAudioRp>) = lazy.value
    private fun bindDialogRp(lazy: Lazy<DialogDelAudioRp>) = lazy.value

    /**
     * Passes each listDigital value to the adapter unchanged.
     */
    private fun submitAvatars(adapter: AvatarAdapter, list: List<AudioItem>) {
        adapter.submitList(list)
    }

    /**
     * Used for checkId, it takes the first element in the set's iteration order. On an empty set,
     * first() throws NoSuchElementException.
     */
    private fun Set<String>.firstElement() = first()
}
