/*
 * Shows a bottom sheet, built from the rename-audio dialog binding, when an audio item's "more"
 * action fires. The item, an editable name and an edit flag are bound into the sheet, and the
 * binding, fragment and dialog go to AudioMoreViewListener.
 */
package com.selretix.chanjing.ui.fragment.sub

import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import com.selretix.chanjing.databinding.DialogRenameAudioBinding
import com.selretix.chanjing.ext.bottomDialog
import com.selretix.chanjing.ext.net.AudiomanListDto

class TeamAssetAudioFragmentCallback(val fragment: TeamAssetAudioFragment) :
    TeamAssetAudioController.Callback {

    /**
     * requireContext throws if the fragment is detached, so this must only run while the fragment
     * is attached, such as from a click in its list.
     */
    override fun onMoreClicked(item: AudiomanListDto.Response.AudiomanItem) {
        // 重命名
        fragment.requireContext().bottomDialog(
            DialogRenameAudioBinding.inflate(LayoutInflater.from(fragment.requireContext())),
        ) { dialog ->
            // Each sheet gets fresh LiveData, so the edited name starts from item.name and edit
            // mode starts off.
            setLifecycleOwner(fragment.viewLifecycleOwner)
            setModel(item)
            setName(MutableLiveData(item.name))
            setEdit(MutableLiveData(false))
            setCallback(AudioMoreViewListener(this, this, fragment, dialog))
        }.show()
    }
}
