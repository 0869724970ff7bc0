/*
 * Handles the buttons of the voice-picking page inside the delete-voice dialog, sharing page and
 * selection state through the dialog binding. Back closes the dialog from page 0 and otherwise
 * returns to page 0. Confirm stores the checked id and current name, or empty strings when they
 * are missing, as the new replacement voice and then shows page 0 again.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import com.selretix.chanjing.databinding.DialogDelVoiceBinding
import com.selretix.chanjing.ext.AudioItem
import com.selretix.chanjing.ext.itf.ISelectVoiceView
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.google.android.material.bottomsheet.BottomSheetDialog

class VoiceSelectCallbacks(
    private val delVoiceBinding: DialogDelVoiceBinding,
    private val dialog: BottomSheetDialog,
    private val delAudioRp: DialogDelAudioRp,
    private val audioRp: DialogAudioRp
) : ISelectVoiceView {

    override fun onBackClick() {
        // 返回
        if (delVoiceBinding.page?.value == 0) {
            dialog.dismiss()
        } else {
            delVoiceBinding.page?.value = 0
        }
    }

    override fun onConfirmClick() {
        // 确认选择
        delAudioRp.newAudioSelected.value =
            AudioItem(delVoiceBinding.checkId?.value.orEmpty(), audioRp.name.value ?: "")
        delVoiceBinding.page?.value = 0
    }

    override fun onNameClearClicked() {
        //清空搜索
        audioRp.search.value = ""
    }

}
