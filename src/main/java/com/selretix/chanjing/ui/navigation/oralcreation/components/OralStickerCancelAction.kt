/*
 * Wraps OralCreationRp.cancelStickers as a no-argument function value for use as a callback.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

internal class OralStickerCancelAction(
    private val viewModel: OralCreationRp,
) : () -> Unit {
    override fun invoke() {
        viewModel.cancelStickers()
    }
}
