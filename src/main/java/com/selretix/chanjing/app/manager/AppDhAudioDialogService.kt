/*
 * Opens the audio picker for CharacterSetupActivity and returns the user's choice through the
 * fragment result API. It registers a listener under a fixed request key, asks
 * AudioDialogFragments to show the picker, and removes the listener again if the dialog was not
 * shown.
 */
package com.selretix.chanjing.app.manager

import androidx.fragment.app.FragmentManager
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogFragments
import com.selretix.component.dh.service.DhAudioDialogService
import com.selretix.component.dh.v.activity.CharacterSetupActivity
import kotlinx.serialization.json.Json

class AppDhAudioDialogService : DhAudioDialogService {
    private val json = Json {
        ignoreUnknownKeys = true
    }

    override fun showAudioDialog(
        activity: CharacterSetupActivity,
        audioId: String,
        initialTab: String,
        onAudioSelected: (String, String, Long, Int) -> Unit
    ): Boolean {
        val fm: FragmentManager = activity.supportFragmentManager
        val requestKey = "compose_audio_dialog_result"
        // Clearing first leaves one listener for the key, so a repeat call does not deliver
        // results to an older callback.
        fm.clearFragmentResultListener(requestKey)
        // The listener is tied to the activity's lifecycle. Missing keys fall back to an empty
        // string, a duration of 0 and tab 1.
        fm.setFragmentResultListener(requestKey, activity) { _, bundle ->
                onAudioSelected(
                    bundle.getString("audio_url").orEmpty(),
                    bundle.getString("audio_id").orEmpty(),
                    bundle.getLong("duration"),
                    bundle.getInt("tab", 1)
                )
        }

        val shown = AudioDialogFragments.show(
            manager = fm,
            check = AudioCheck(
                initialTab = initialTab,
                audioId = audioId
            )
        )
        // Without this removal, a stale listener would remain for a dialog that never opened.
        if (!shown) {
            fm.clearFragmentResultListener(requestKey)
        }
        return shown
    }
}
