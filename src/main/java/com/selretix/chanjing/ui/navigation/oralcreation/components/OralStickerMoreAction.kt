/*
 * Requests the next catalog page only when the catalog is not loading, has no error, reports more
 * pages and already holds items; otherwise it does nothing. For example, page 2 requests page 3.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralStickerCatalog

internal class OralStickerMoreAction(
    private val catalog: OralStickerCatalog,
) : () -> Unit {
    override fun invoke() {
        catalog.mutableState.value.let { snapshot ->
            if (snapshot.loading || snapshot.error != null) {
                return
            }
            if (!snapshot.more || snapshot.items.isEmpty()) {
                return
            }
            catalog.requestPage(snapshot.page + 1)
        }
    }
}
