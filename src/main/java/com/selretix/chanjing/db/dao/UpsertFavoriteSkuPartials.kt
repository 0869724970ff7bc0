package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanFavoriteSkuParams

/**
 * This is a static call with the generated DAO as receiver, and entries pass through unchanged.
 */
internal suspend fun upsertFavoriteSkuPartials(
    dao: DigitalHumanCatalogDao_Impl,
    entries: List<PublicDigitalHumanFavoriteSkuParams>,
) {
    // Runs the interface's default implementation rather than the generated override.
    DigitalHumanCatalogDao.upsertFavoriteSkuPartials(dao, entries)
}
