/*
 * Cancel callback: while a download is running it cancels the resolve job; otherwise it drops the
 * download session and clears the pending download.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp
import kotlinx.coroutines.flow.update

private class CancelDownloadAction(
    private val rp: AICreativeAssetsRp,
) : () -> Unit {
    override fun invoke() {
        if (rp.state.value.downloading) {
            rp.resolveJob?.cancel()
        } else {
            rp.downloadSession = null
            rp.mutableState.update { it.copy(pendingDownload = null) }
        }
    }
}
