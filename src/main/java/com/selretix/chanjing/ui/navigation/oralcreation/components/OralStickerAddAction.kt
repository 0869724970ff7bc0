/*
 * Wraps OralCreationRp.addSticker as a one-argument function value, so the sticker picker can hand
 * a chosen material straight to it.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.entity.editor.EditorMaterialModel
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

internal class OralStickerAddAction(
    private val viewModel: OralCreationRp,
) : (EditorMaterialModel) -> Unit {
    override fun invoke(model: EditorMaterialModel) {
        viewModel.addSticker(model)
    }
}
