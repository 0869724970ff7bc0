package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel

/**
 * Returns the model whose id equals preferredId, falling back to the first model; an empty list
 * makes first() throw.
 */
internal class SelectedVideoModelSelector {
    suspend operator fun invoke(
        preferredId: String?,
        models: List<AigcModel>,
    ): AigcModel = preferredId
        ?.let { id -> models.firstOrNull { it.id == id } }
        ?: models.first()
}
