/*
 * Turns batch mode off on the model when the owning effect is disposed, but only while batch mode
 * is active.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.runtime.DisposableEffectResult

internal class ResourceScreenDisposeEffect(private val model: MineCenterViewModel) :
    DisposableEffectResult {
    override fun dispose() {
        if (model.batchManagerState.value.inBatchMode) {
            model.setBatchMode(false)
        }
    }
}
