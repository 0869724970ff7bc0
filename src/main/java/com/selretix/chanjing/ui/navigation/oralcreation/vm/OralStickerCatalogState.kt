/*
 * Snapshot of the sticker catalog: category, loaded items, current page, and loading, more and
 * error flags.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorMaterialModel

internal data class OralStickerCatalogState(
    val category: String? = null,
    val items: List<EditorMaterialModel> = emptyList(),
    val page: Int = 1,
    val loading: Boolean = false,
    val more: Boolean = true,
    val error: String? = null,
)
