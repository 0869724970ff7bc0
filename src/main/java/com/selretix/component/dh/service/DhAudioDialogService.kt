/*
 * Contract for showing an audio dialog on CharacterSetupActivity. The selection comes back as a
 * url, id, duration and Int tab through the callback.
 */
package com.selretix.component.dh.service

import com.selretix.component.dh.v.activity.CharacterSetupActivity

interface DhAudioDialogService {
    fun showAudioDialog(
        activity: CharacterSetupActivity,
        audioId: String,
        initialTab: String,
        onAudioSelected: (audioUrl: String, audioId: String, duration: Long, tab: Int) -> Unit
    ): Boolean
}
