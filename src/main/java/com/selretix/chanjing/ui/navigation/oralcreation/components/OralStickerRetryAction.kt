/*
 * Retries the catalog page that failed by requesting the same page number again, doing nothing
 * while a load runs or when no error is recorded.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralStickerCatalog

internal class OralStickerRetryAction(
    private val catalog: OralStickerCatalog,
) : () -> Unit {
    override fun invoke() {
        catalog.mutableState.value.let { snapshot ->
            if (snapshot.loading || snapshot.error == null) {
                return
            }
            catalog.requestPage(snapshot.page)
        }
    }
}
