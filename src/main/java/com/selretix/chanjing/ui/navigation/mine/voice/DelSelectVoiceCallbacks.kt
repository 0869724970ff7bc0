/*
 * Handles the buttons of the bottom-sheet dialog that deletes a voice after choosing a
 * replacement. Switching sets the two shared flags and opens AudioCheck with the current tab and
 * any replacement already chosen. Confirming sends the replacement id to
 * delAudioRp.changeAudioOfLinkedDp. Only response code 0 leads to deleting the selected voice and
 * closing the dialog, and any other code shows its message.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.itf.IDelSelectVoiceView
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

class DelSelectVoiceCallbacks(
    private val dialog: BottomSheetDialog,
    private val delAudioRp: DialogDelAudioRp,
    private val viewModel: MyAudioManViewModel,
    private val navigator: Navigator,
    private val audioRp: AudioRp,
    private val switchingFlag: MutableState<Boolean>,
    private val selectFlag: MutableState<Boolean>
) : IDelSelectVoiceView {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onClickSwitch() {
        //切换声音
        switchingFlag.value = true
        selectFlag.value = false
        val nav = navigator
        val navDes =
            AudioCheck(title = "选择声音", initialTab = audioRp.selectedTab.value.name, audioId = delAudioRp.newAudioSelected.value?.id)
        nav.navigate(navDes)
    }

    override fun onConfirmClick() {

        // A replacement must already be chosen, because the !! throws when newAudioSelected is
        // null.
        val id = delAudioRp.newAudioSelected.value!!.id
        id.let {
            //选择了替换的声音
            delAudioRp.changeAudioOfLinkedDp(it) {
                if (it.code == 0) {
                    // todo 这里有返回信息的话，提示一下 it.msg
                    viewModel.deleteMyAudio(listOfNotNull(delAudioRp.audioSelected.value))
                    dialog.dismiss()
                } else {
                    it.msg.toast()
                }
            }
        }

    }

}
