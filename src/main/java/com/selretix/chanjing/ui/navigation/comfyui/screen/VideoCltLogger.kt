/*
 * Logs every emitted map of string keys to InfoVideo entries through Timber, with no other effect.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.selretix.chanjing.ui.navigation.comfyui.InfoVideo
import timber.log.Timber

internal class VideoCltLogger : suspend (Map<String, InfoVideo>) -> Unit {
    override suspend fun invoke(value: Map<String, InfoVideo>) {
        Timber.d("combineVideo videoClt:$value")
    }
}
