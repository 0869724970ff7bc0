/*
 * Shows the voice picker dialog and turns its taps into changes on two view models scoped to the
 * activity. AudioRp holds the selection, favourites, tab and a snapshot that can be restored,
 * while VideoPositionRp holds the preview audio URL. Some taps open the tag filter or voice
 * parameter dialogs, which fetch the same AudioRp from the activity. Picking a voice for preview
 * posts it as a fragment result under REQ_KEY, while cancel restores the snapshot.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ext.ui.VoiceCloneActivity
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.nav.AudioTagFilterCheck
import com.selretix.chanjing.nav.VoiceParamsCheck
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.ComposeDialogFragment
import com.selretix.chanjing.ui.navigation.dialog.ComposeDialogWindowConfig
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.koin.compose.viewmodel.koinViewModel

class ComposeAudioDialogFragment : ComposeDialogFragment<AudioCheck>() {
    override val dialogWindowConfig: ComposeDialogWindowConfig =
        ComposeDialogWindowConfig()

    /**
     * Reads the JSON that the show helpers store under arg_nav_key_json; if the string is missing,
     * error throws IllegalStateException rather than falling back to a default.
     */
    override fun parseNavRoutes(arguments: Bundle): AudioCheck {
        return arguments.getString("arg_nav_key_json")?.let {
            dialogNavKeyJson.decodeFromString<AudioCheck>(it)
        } ?: error("Missing dialog navKey json for ${AudioCheck::class.simpleName}")
    }

    @Composable
    override fun Content(
        f: DialogFragment,
        navKey: AudioCheck
    ) {
        val parentActivity = f.requireActivity()
        // The activity is the store owner here, so all three audio dialogs share one AudioRp, and
        // tags or parameters written by the child dialogs show up here.
        val videoRp = koinViewModel<VideoPositionRp>(viewModelStoreOwner = parentActivity)
        val audioRp = koinViewModel<AudioRp>(viewModelStoreOwner = parentActivity)
        AudioDialog(
            check = navKey,
            rp = audioRp,
            videoRp = videoRp,
            itf = object : AudioDialogItf {
                override fun onSearch() {
                    // Stops any preview first; if isAudioDialogShowing reports a dialog under the
                    // tag filter's TAG, the tap does nothing, so no second copy is stacked.
                    videoRp.setAudioUrl(null)
                    val fm = parentActivity.supportFragmentManager
                    if (isAudioDialogShowing(
                            fm, ComposeAudioTagDialogFragment.TAG
                        )
                    ) {
                        return
                    }
                    ComposeAudioTagDialogFragment.show(
                        navKey = AudioTagFilterCheck(
                            isDarkTheme = navKey.isDarkTheme
                        ),
                        fm = fm
                    )
                }

                override fun onClearSearch() {
                    with(parentActivity) {
                        startActivity(Intent(this, VoiceCloneActivity::class.java))
                    }
                }

                override fun onPlay() {
                    videoRp.setAudioUrl(null)
                    // Stops the preview and puts AudioRp into search mode.
                    audioRp.inSearch.value = true
                }

                override fun onItemSelected(pojo: AudioPojo) {
                    audioRp.toggleFav(pojo)
                }

                override fun onConfirm() {
                }

                override fun onItemPreview(pojo: AudioPojo) {
                    // Clearing the snapshot matters because onDismiss restores only a non-null
                    // snapshot, so this pick is not rolled back.
                    audioRp.dialogSnapshot = null
                    val parent = f
                    // The pojo goes out as JSON under RESULT_JSON, with the selected tab's name
                    // under RESULT_TAB_NAME; a listener on the parent fragment manager must use
                    // REQ_KEY and these keys.
                    val result = Bundle().apply {
                        putString(
                            RESULT_JSON,
                            json.encodeToString(pojo)
                        )
                        putString(
                            RESULT_TAB_NAME,
                            audioRp.selectedTab.value.name
                        )
                    }
                    parent.parentFragmentManager.setFragmentResult(
                        REQ_KEY, result
                    )
                    parent.dismiss()
                }

                override fun onItemDownload(pojo: AudioPojo) {
                    val original = audioRp.selectedPojo.value
                    val audioUrl = videoRp.audioFlow.value
                    if (!navKey.allowAudioParamTune) {
                        // Tapping the selected voice again toggles its preview
                        if (original?.id == pojo.id) {
                            // A selected voice with no URL has nothing to play, so playback is
                            // just cleared.
                            if (pojo.url.isNullOrEmpty()) {
                                videoRp.setAudioUrl(null)
                                return
                            } else {
                                // Worked case: voice a is selected with url u and audioFlow
                                // already holds u, so this tap clears the URL; the next tap finds
                                // null and sets u again.
                                if (audioUrl == pojo.url) {
                                    videoRp.setAudioUrl(null)
                                } else {
                                    videoRp.setAudioUrl(pojo.url)
                                }
                            }
                        } else {
                            // A different voice becomes the selection and starts playing at once;
                            // a null or empty URL clears playback instead of leaving the old
                            // voice's audio running.
                            audioRp.setSelectedPojo(pojo)
                            if (pojo.url.isNullOrEmpty()) {
                                videoRp.setAudioUrl(null)
                            } else {
                                videoRp.setAudioUrl(pojo.url)
                            }
                        }
                    } else {
                        // Tapping the selected voice again opens its parameter dialog
                        if (original?.id == pojo.id) {
                            // Playback stops before the params dialog opens, and the TAG check
                            // below stops a second copy from opening.
                            videoRp.setAudioUrl(null)
                            val fm = parentActivity.supportFragmentManager
                            if (isAudioDialogShowing(
                                    fm, ComposeVoiceParamsDialogFragment.TAG
                                )
                            ) {
                                return
                            }
                            // Fills the params dialog from the current selection; speed and pitch
                            // are turned into Float for VoiceParamsCheck.
                            val check = VoiceParamsCheck(
                                type = original.type,
                                lang = original.lang,
                                ttsType = original.ttsType,
                                speed = original.speed.toFloat(),
                                pitch = original.pitch.toFloat(),
                                volume = original.volume,
                                isDarkTheme = navKey.isDarkTheme
                            )
                            ComposeVoiceParamsDialogFragment.show(
                                navKey = check,
                                fm = fm
                            )
                        } else {
                            audioRp.setSelectedPojo(pojo)
                            if (pojo.url.isNullOrEmpty()) {
                                videoRp.setAudioUrl(null)
                            } else {
                                videoRp.setAudioUrl(pojo.url)
                            }
                        }
                    }
                }

                override fun onUriPicked(uri: Uri) {
                    // A picked file becomes a pojo with the fixed LOCAL_ID and LOCAL_NAME and the
                    // Uri text as its url; it is selected but not played.
                    val pojo = AudioPojo(
                        id = LOCAL_ID, name = LOCAL_NAME, url = uri.toString()
                    )
                    audioRp.setSelectedPojo(pojo)
                }

                override fun onCancel() {
                    // Stops playback, rolls AudioRp back with applyDialogSnapshot, then closes the
                    // dialog.
                    videoRp.setAudioUrl(null)
                    audioRp.applyDialogSnapshot()
                    f.dismiss()
                }

                override fun onDismiss() {
                    if (audioRp.dialogSnapshot != null) {
                        audioRp.applyDialogSnapshot()
                    }
                }
            },
        )
    }

    companion object {
        /**
         * Request key and bundle keys for the preview result that onItemPreview posts.
         */
        const val REQ_KEY = "compose_audio_dialog_result"
        const val RESULT_JSON = "compose_audio_dialog_result_json"
        const val RESULT_TAB_NAME = "compose_audio_dialog_result_tab_name"
        /**
         * Id and display name for a pojo built from a picked Uri.
         */
        const val LOCAL_ID = "LOCAL_ID"
        const val LOCAL_NAME = "自定义音频"
    }
}
