/*
 * Opens VoiceCloneActivity when customize is clicked in MyAudioFragment, but only through
 * checkLoginAndDo on the host activity.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.itf.IDigitalMyAudioView

class DigitalMyAudioViewListener(private val fragment: MyAudioFragment): IDigitalMyAudioView {
    companion object {
        private fun startVoiceClone(fragment: MyAudioFragment) {
            // requireContext throws if the fragment is detached.
            VoiceCloneActivity.start(fragment.requireContext())
        }
    }
    override fun onClickCustomize() {
        fragment.requireActivity().checkLoginAndDo {
            startVoiceClone(fragment)
        }
    }
}
