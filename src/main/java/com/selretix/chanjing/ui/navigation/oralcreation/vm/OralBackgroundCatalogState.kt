/*
 * Holds the catalog's published snapshot: page is the last page requested, and each new request
 * clears error.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorBgModel

data class OralBackgroundCatalogState(
    val category: String? = null,
    val backgrounds: List<EditorBgModel> = emptyList(),
    val page: Int = 1,
    val loading: Boolean = false,
    val canLoadMore: Boolean = true,
    val error: String? = null,
)
