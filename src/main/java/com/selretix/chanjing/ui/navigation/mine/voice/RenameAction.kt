/*
 * When invoked, sets the given flag to false and opens a rename dialog preset with the voice's
 * current name. The name confirmed in the dialog is logged and passed to the view model to rename
 * that item.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.mine.dialog.ResourceRenameDialog
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel

internal class RenameAction(
    private val activity: FragmentActivity,
    private val item: AudiomanListDto.Response.AudiomanItem,
    private val state: MutableState<Boolean>,
    private val model: MyAudioManViewModel
) : () -> Unit {
    override fun invoke() {
        state.value = false
        ResourceRenameDialog(activity, item.name, "重命名") { msg ->
            Log.i("--->", "ResourceRenameDialog onConfirm : $msg")
            model.renameMyAudio(item, msg)
        }.show()
    }

}
