/*
 * Calls reset on the sticker catalog when the Compose disposable effect that returned this object
 * is disposed.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralStickerCatalog

internal class OralStickerCatalogDisposer(
    private val catalog: OralStickerCatalog,
) : DisposableEffectResult {
    override fun dispose() {
        catalog.reset()
    }
}
