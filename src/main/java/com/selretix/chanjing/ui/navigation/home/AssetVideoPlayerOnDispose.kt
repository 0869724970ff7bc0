/*
 * Stops the given PAG view when the Compose effect that owns it is disposed.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.runtime.DisposableEffectResult

import org.libpag.PAGView

class AssetVideoPlayerOnDispose(private val view: PAGView) : DisposableEffectResult {
    override fun dispose() {
        view.stop()
    }
}
