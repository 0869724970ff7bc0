/*
 * Handles a delete request for one voice item by asking the audio view model whether deletion is
 * allowed, then branching on the answer. If allowed, it shows a confirmation dialog that runs
 * DeleteAudioAction. Otherwise it shows a bottom sheet wired by VoiceDeleteDialogBinder. Most
 * constructor parameters are only forwarded to that binder.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import android.view.LayoutInflater

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.databinding.DialogDelVoiceBinding
import com.selretix.chanjing.ext.bottomDialog
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.selretix.chanjing.ext.showResourceDeleteConfirmDialog
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel

import kotlin.jvm.functions.Function0

/**
 * Checks whether the item can be deleted, then shows either the delete confirmation
 * or the delete-voice bottom sheet, and hides [showDialog].
 */
internal class VoiceDeleteAction(
    private val myAudioModel: MyAudioManViewModel,
    private val item: AudiomanListDto.Response.AudiomanItem,
    private val activity: FragmentActivity,
    private val owner: LifecycleOwner,
    private val delRp: DialogDelAudioRp,
    private val audioDialogRp: DialogAudioRp,
    private val mineModel: MineCenterViewModel,
    private val navigator: Navigator,
    private val audioRp: AudioRp,
    private val awaitingDialogResult: MutableState<Boolean>,
    private val observedDialogShown: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        myAudioModel.checkAudioDel(item.id) { baseData ->
            val allow = baseData.data?.canDelete == true
            if (allow) {
                activity.showResourceDeleteConfirmDialog("删除声音？") {
                    // The delete action is built and invoked only after the user confirms in the
                    // dialog.
                    DeleteAudioAction(myAudioModel, item)()
                }
            } else {
                activity.bottomDialog<DialogDelVoiceBinding>(
                    DialogDelVoiceBinding.inflate(LayoutInflater.from(activity)),
                    0.6f,
                ) {
                    // Inside the builder lambda, the receiver is the inflated binding and it is
                    // the sheet dialog. Both are handed to the binder before show() is called.
                    val b: DialogDelVoiceBinding = this
                    VoiceDeleteDialogBinder(
                        owner,
                        delRp,
                        item,
                        audioDialogRp,
                        mineModel,
                        myAudioModel,
                        navigator,
                        audioRp,
                        awaitingDialogResult,
                        observedDialogShown,
                        activity,
                    )(b, it)
                }.show()
            }
        }
        // Cleared right after the check is requested, without waiting for its callback, so the
        // flag drops back to false whatever the check returns.
        showDialog.value = false
    }
}
