/*
 * Hosts the music picker dialog in a DialogFragment, rebuilding its MusicCheck key from the
 * arguments and wiring MusicDialog callbacks to two activity-scoped view models. Selection and
 * volume changes drive live preview audio through VideoPositionRp. Confirm publishes a versioned
 * result plus a fragment result. Dismissal restores a saved dialog snapshot when one exists.
 */
package com.selretix.chanjing.ui.navigation.dialog.music

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.nav.MusicCheck
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.ComposeDialogFragment
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import org.koin.compose.viewmodel.koinViewModel

class ComposeMusicDialogFragment : ComposeDialogFragment<MusicCheck>() {
    companion object {
    }

    @Composable
    override fun Content(
        fragment: DialogFragment,
        navKey: MusicCheck,
    ) {
        // Both view models are resolved from the activity, so their state outlives this dialog.
        val rp: MusicRp = koinViewModel(viewModelStoreOwner = fragment.requireActivity())
        val videoPositionRp: VideoPositionRp = koinViewModel(viewModelStoreOwner = fragment.requireActivity())

        val itf = object : MusicDialogItf {
            override fun onStop() {
                rp.stop()
                videoPositionRp.setAudioUrl(null)
            }

            override fun onSelect(pojo: MusicPojo) {
                val selected = rp.selectedPojo.value
                val selectedUrl = videoPositionRp.audioFlow.value
                // This comparison runs before selectedPojoState is overwritten. Reselecting the
                // track that is already previewing with the same url turns the preview off; any
                // other choice previews the new track.
                val selectedIsSameId = selected?.id == pojo.id
                rp.selectedPojoState.update { pojo }
                if (selectedIsSameId && selectedUrl == pojo.url) {
                    videoPositionRp.setAudioUrl(null)
                } else {
                    // Volume is stored as a percentage, so 80 becomes 0.8f. A blank url previews
                    // nothing.
                    videoPositionRp.setAudioVolume(rp.selectedVolume.value / 100f)
                    videoPositionRp.setAudioUrl(pojo.url.ifBlank { null })
                }
            }

            override fun onVolumeChange(volume: Int) {
                rp.updateVolume(volume)
                videoPositionRp.setAudioVolume(volume / 100f)
            }

            override fun onConfirm(volume: Int, smartMatch: Boolean) {
                rp.updateVolume(volume)
                // The version grows on each confirm, so observers can tell a repeated confirm with
                // identical fields from the previous one.
                rp.selectionResultState.update { result ->
                    MusicDialogSelectionResult(
                        version = result.version + 1,
                        confirmed = true,
                        smartMatch = smartMatch,
                    )
                }
                rp.snapshot = null
                fragment.parentFragmentManager.setFragmentResult(
                    "compose_music_dialog_result",
                    Bundle(0),
                )
                fragment.dismiss()
            }

            override fun onCancel() {
                videoPositionRp.setAudioUrl(null)
                fragment.dismiss()
            }

            override fun onDismiss() {
                if (rp.dialogSnapshot != null) {
                    rp.restoreDialogSnapshot()
                }
            }
        }
        MusicDialog(navKey, rp, videoPositionRp, itf)
    }

    /**
     * Reads the JSON that MusicDialogFragments.show stores under the same key. A missing key
     * throws IllegalStateException.
     */
    override fun parseNavRoutes(bundle: Bundle): MusicCheck {
        val navKey =
            bundle.getString("arg_nav_key_json")
                ?: error("Missing dialog navKey json for ${MusicCheck::class.simpleName}")
        return dialogNavKeyJson.decodeFromString<MusicCheck>(navKey)
    }

}
