/*
 * Passes this implementation and every argument unchanged to
 * DigitalHumanCatalogDao.patchFavoriteState.
 */
package com.selretix.chanjing.db.dao

internal suspend fun DigitalHumanCatalogDao_Impl.patchFavoriteStateBlock(
    accountId: Long,
    skuId: String,
    desired: Boolean,
    feedKey: String,
) {
    return DigitalHumanCatalogDao.patchFavoriteState(this, accountId, skuId, desired, feedKey)
}
