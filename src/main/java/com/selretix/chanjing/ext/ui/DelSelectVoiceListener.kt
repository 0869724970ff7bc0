/*
 * Drives a bottom-sheet dialog that deletes the selected audio after its linked items are moved to
 * a newly chosen voice. Switch sets the dialog page to 1 so a replacement can be picked. Confirm
 * relinks first, and only when the response code is 0 does it delete the old audio and close. Any
 * other code toasts the message.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.databinding.DialogDelVoiceBinding
import com.selretix.chanjing.ext.AudioItem
import com.selretix.chanjing.ext.itf.IDelSelectVoiceView
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.selretix.chanjing.ext.rp.HumanRp
import com.selretix.chanjing.ext.toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Collections

class DelSelectVoiceListener(
    private val dialog: BottomSheetDialog,
    private val dialogRp: Lazy<DialogDelAudioRp>,
    private val vm: Lazy<HumanRp>,
    private val binding : DialogDelVoiceBinding
): IDelSelectVoiceView {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onClickSwitch() {
        binding.page?.value = 1
    }

    override fun onConfirmClick() {
        // newAudioSelected must already hold an AudioItem, which SelectVoiceListener sets. A null
        // value makes this cast throw.
        dialogRp.value.changeAudioOfLinkedDp((dialogRp.value.newAudioSelected.value as AudioItem).id) { dto ->
            if (dto.code == 0) {
                // The audio deleted is the originally selected audioSelected, not the replacement.
                vm.value.deleteMyAudio(Collections.singletonList(dialogRp.value.audioSelected.value))
                dialog.dismiss()
            } else {
                dto.msg.toast()
            }
        }
    }
}
