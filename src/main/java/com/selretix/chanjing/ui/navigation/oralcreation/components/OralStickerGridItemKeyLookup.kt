/*
 * Maps a grid index to the key that keyOf computes for the item at that index; out-of-range
 * indexes throw.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.entity.editor.EditorMaterialModel

internal class OralStickerGridItemKeyLookup(
    private val keyOf: (EditorMaterialModel) -> Any?,
    private val items: List<EditorMaterialModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keyOf(items[index])
}
