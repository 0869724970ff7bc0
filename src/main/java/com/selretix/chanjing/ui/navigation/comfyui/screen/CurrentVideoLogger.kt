/*
 * Logs every emitted current InfoVideo through Timber and has no other effect.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.selretix.chanjing.ui.navigation.comfyui.InfoVideo
import timber.log.Timber

internal class CurrentVideoLogger : suspend (InfoVideo) -> Unit {
    override suspend fun invoke(value: InfoVideo) {
        Timber.d("uploadAudioInputCard combineVideo playerClt:$value")
    }
}
