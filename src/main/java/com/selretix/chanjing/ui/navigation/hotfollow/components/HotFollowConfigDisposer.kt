/*
 * Releases a digital-human resolution request when a Compose disposable effect ends; a null
 * request means dispose does nothing.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicRuntimeResolutionRequest

private class HotFollowConfigDisposer(
    private val request: PublicRuntimeResolutionRequest?,
    private val rp: DigitalHumanRp,
) : DisposableEffectResult {
    override fun dispose() {
        // Runs releaseResolution on rp only when a request exists.
        request?.let(rp::releaseResolution)
    }
}
