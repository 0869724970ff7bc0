/*
 * Maps a grid index to the content type that keyOf computes for the item at that index in items.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.entity.editor.EditorMaterialModel

internal class OralStickerGridItemContentTypeLookup(
    private val keyOf: (EditorMaterialModel) -> Any?,
    private val items: List<EditorMaterialModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keyOf(items[index])
}
