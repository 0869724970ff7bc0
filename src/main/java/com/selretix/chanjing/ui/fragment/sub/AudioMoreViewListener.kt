/*
 * Handles clicks in an audio item's more-options bottom sheet. Rename confirm and delete send the
 * item id to the fragment's view model and then dismiss the dialog, as cancel does. The rename
 * steps instead change the dialog's bindings and re-bind them after 100 ms.
 */
package com.selretix.chanjing.ui.fragment.sub

import android.widget.EditText
import com.selretix.chanjing.databinding.DialogRenameAudioBinding
import com.selretix.chanjing.databinding.FragmentTeamAssetMyAudioBinding
import com.selretix.chanjing.ext.hideKeyboard
import com.selretix.chanjing.ext.itf.IDigitalVoiceMoreView
import com.google.android.material.bottomsheet.BottomSheetDialog

class AudioMoreViewListener(
    private val binding: DialogRenameAudioBinding,
    private val renameBinding: DialogRenameAudioBinding,
    private val fragment: TeamAssetAudioFragment,
    private val dialog: BottomSheetDialog
): IDigitalVoiceMoreView {
    override fun onVoiceRenameClearClicked() {
        binding.etName.setText("")
    }

    override fun onAvatarRenameCancelClicked() {
        renameBinding.root.hideKeyboard()
        (fragment.binding as FragmentTeamAssetMyAudioBinding).root.postDelayed(binding::invalidateAll, 100)
    }

    /**
     * The name is read from the field at click time and passed as entered.
     */
    override fun onAvatarRenameConfirmClicked(text: EditText, id: String) {
        fragment.viewModel.renameAudio(id, text.text.toString())
        dialog.dismiss()

    }

    override fun onAvatarRenameClicked() {
        // edit is nullable; when it is unbound the flag stays unset, but the delayed re-bind still
        // runs.
        binding.edit?.value = true
        renameBinding.root.postDelayed(
            renameBinding::invalidateAll,
            100
        )

    }

    override fun onAvatarCancelClicked() {
        dialog.dismiss()
    }

    override fun onAvatarDeleteClicked(id: String) {
        fragment.viewModel.deleteSelectedAudios(listOf(id))
        dialog.dismiss()
    }
}
