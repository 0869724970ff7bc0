/*
 * Delegates to DigitalHumanCatalogDao.patchEditorFavoriteState with this implementation and all
 * arguments, including the nullable person id, unchanged.
 */
package com.selretix.chanjing.db.dao

internal suspend fun DigitalHumanCatalogDao_Impl.patchEditorFavoriteStateBlock(
    accountId: Long,
    skuId: String,
    personId: String?,
    desired: Boolean,
    feedKey: String,
) {
    return DigitalHumanCatalogDao.patchEditorFavoriteState(this, accountId, skuId, personId, desired, feedKey)
}
