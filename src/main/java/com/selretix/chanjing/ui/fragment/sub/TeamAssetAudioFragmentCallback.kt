package com.selretix.chanjing.ui.fragment.sub

import android.view.LayoutInflater
import com.selretix.chanjing.databinding.DialogRenameAudioBinding
import com.selretix.chanjing.ext.bottomDialog
import com.selretix.chanjing.ext.net.AudiomanListDto
import unnamed.ComposeLambdaDispatcher2

class TeamAssetAudioFragmentCallback(val fragment: TeamAssetAudioFragment) :
    TeamAssetAudioController.Callback {

    /**
     * requireContext throws if the fragment is detached, so the rename sheet can only open while
     * attached; the tapped item goes to the sheet's block.
     */
    override fun onMoreClicked(item: AudiomanListDto.Response.AudiomanItem) {
        // 重命名
        fragment.requireContext().bottomDialog(
            DialogRenameAudioBinding.inflate(LayoutInflater.from(fragment.requireContext())),
            block = ComposeLambdaDispatcher2(fragment, item, 27),
        ).show()
    }
}
