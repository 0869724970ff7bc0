/*
 * Compose effect cleanup that cancels the catalog's pending request when the effect leaves
 * composition or its keys change.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralBackgroundCatalog

private class OralBackgroundCatalogDisposable(
    private val catalog: OralBackgroundCatalog,
) : DisposableEffectResult {
    override fun dispose() {
        catalog.cancelRequest()
    }
}
