/*
 * A key or content-type function that returns null for every material.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.entity.editor.EditorMaterialModel

internal object OralStickerGridNullKey : (EditorMaterialModel) -> Any? {
    override fun invoke(item: EditorMaterialModel): Any? = null
}
