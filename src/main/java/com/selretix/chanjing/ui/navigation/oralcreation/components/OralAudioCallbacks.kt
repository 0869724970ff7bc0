/*
 * Implements the audio dialog callbacks for the oral creation page. Each dialog event goes to one
 * place: the audio repository, the player that holds the preview audio URL, the creation page
 * repository, or one of the injected lambdas. Search, clear-search, play and dismiss all clear the
 * player's audio URL with setAudioUrl(null), so a preview does not keep playing after these
 * actions. Confirm and URI picking only report an error through the creation page.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import android.net.Uri

import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

internal class OralAudioCallbacks(
    private val onPojoPreview: (AudioPojo) -> Unit,
    private val audioRp: AudioRp,
    private val videoRp: VideoPositionRp,
    private val onPojoPicked: (AudioPojo) -> Unit,
    private val oralCreationRp: OralCreationRp,
    private val onPojoConfirmed: () -> Unit,
    private val cancelCallback: () -> Unit,
    private val dismissCallback: () -> Unit,
): AudioDialogItf {
    override fun onSearch() {
        videoRp.setAudioUrl(null)
        dismissCallback()
    }

    override fun onClearSearch() {
        videoRp.setAudioUrl(null)
        cancelCallback()
    }

    override fun onPlay() {
        // When the session check fails nothing happens. Otherwise the preview is cleared before
        // search mode is switched on.
        if (oralCreationRp.verifySession()) {
            videoRp.setAudioUrl(null)
            audioRp.inSearch.value = true
        }
    }

    override fun onItemPreview(pojo: AudioPojo) {
        onPojoPreview(pojo)
    }

    override fun onItemDownload(pojo: AudioPojo) {
        onPojoPicked(pojo)
    }

    override fun onItemSelected(pojo: AudioPojo) {
        // Selecting an item toggles its favourite flag rather than choosing it. Choosing an item
        // goes through onItemDownload and the onPojoPicked lambda.
        audioRp.toggleFav(pojo)
    }

    override fun onConfirm() {
        oralCreationRp.showError("视频上传尚未接入此创作页")
    }

    override fun onUriPicked(uri: Uri) {
        oralCreationRp.showError("音频上传尚未接入此创作页")
    }

    override fun onCancel() {
        // The panel is cleared before the confirmation lambda runs, and the preview URL is left as
        // it is here.
        oralCreationRp.clearPanel()
        onPojoConfirmed()
    }

    override fun onDismiss() {
        // The saved dialog snapshot is applied back to the audio repository before the preview is
        // stopped.
        audioRp.applyDialogSnapshot()
        videoRp.setAudioUrl(null)
    }
}
