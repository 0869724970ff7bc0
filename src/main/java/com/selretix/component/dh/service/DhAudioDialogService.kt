package com.selretix.component.dh.service

import com.selretix.component.dh.v.activity.CharacterSetupActivity
import unnamed.MultiOpFunction4

interface DhAudioDialogService {
    /**
     * Takes CharacterSetupActivity rather than any activity, so it can only be shown from that
     * screen.
     */
    fun showAudioDialog(activity: CharacterSetupActivity, confirmText: String, noticeText: String, callback: MultiOpFunction4): Boolean
}
