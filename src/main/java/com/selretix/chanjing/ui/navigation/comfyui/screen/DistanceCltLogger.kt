/*
 * Logs every emitted map of string keys to Int distances, without changing it.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import timber.log.Timber

internal class DistanceCltLogger : suspend (Map<String, Int>) -> Unit {
    override suspend fun invoke(value: Map<String, Int>) {
        Timber.d("combineVideo distanceClt:$value")
    }
}
