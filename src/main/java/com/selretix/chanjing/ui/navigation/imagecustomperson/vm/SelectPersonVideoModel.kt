/*
 * Picks the person video model that matches selectedModelId from cachedModels and applies it.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel

internal suspend fun ImageCustomPersonConfigRp.selectPersonVideoModel(
    cachedModels: List<AigcModel>,
) {
    val requestedId = selectedModelId.value
    // Falls back to the first model only when no id was requested.
    val selected = requestedId
        ?.let { id -> cachedModels.firstOrNull { it.id == id } }
        ?: cachedModels.firstOrNull().takeIf { requestedId == null }
    when {
        // Resolutions reload when the pick differs from the request, such as the first-model
        // fallback, or when none are loaded; an unmatched id selects nothing.
        selected != null -> applyPersonVideoModelSelection(
            model = selected,
            loadResolutions = selected.id != requestedId || resolutions.value == null,
        )
    }
}
