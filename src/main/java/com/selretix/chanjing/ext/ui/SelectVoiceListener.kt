/*
 * Handles the voice-choosing side of the delete-voice dialog. binding.page 0 is the main page and
 * any other value is the chooser. Back closes the dialog from page 0 and otherwise returns there.
 * Confirm stores the checked voice as newAudioSelected for DelSelectVoiceListener, then returns to
 * page 0.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.databinding.DialogDelVoiceBinding
import com.selretix.chanjing.ext.AudioItem
import com.selretix.chanjing.ext.itf.ISelectVoiceView
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectVoiceListener(
    private val binding: DialogDelVoiceBinding,
    private val dialog: BottomSheetDialog,
    private val dialogRp: Lazy<DialogDelAudioRp>,
    private val dialogVM: Lazy<DialogAudioRp>
): ISelectVoiceView {
    override fun onBackClick() {
        if (binding.page?.value == 0) {
            dialog.dismiss()
        } else {
            binding.page?.value = 0
        }
    }

    override fun onConfirmClick() {
        // An unset checkId value becomes an empty id. If checkId itself is null, the !! throws.
        dialogRp.value.newAudioSelected.value = AudioItem(binding.checkId!!.value.orEmpty(), dialogVM.value.name.value ?: "")
        binding.page?.value = 0
    }

    override fun onNameClearClicked() {
        dialogVM.value.search.value = ""
    }
}
