/*
 * Logs every emitted map of string keys to PlayerView instances through Timber, with no other
 * effect.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.media3.ui.PlayerView
import timber.log.Timber

internal class PlayerCltLogger : suspend (Map<String, PlayerView>) -> Unit {
    override suspend fun invoke(value: Map<String, PlayerView>) {
        Timber.d("combineVideo playerClt:$value")
    }
}
