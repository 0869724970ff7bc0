/*
 * Forwards one favorite-SKU feed page write, keyed by account, feed key and page number, to the
 * catalog DAO's interface routine.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanFavoriteSkuParams
import com.selretix.chanjing.db.pojo.feed.PageFeed

/**
 * Takes no connection, and every argument passes through unchanged.
 */
internal suspend fun upsertFavoriteSkuFeedPage(
    dao: DigitalHumanCatalogDao_Impl,
    entries: List<PublicDigitalHumanFavoriteSkuParams>,
    accountId: Long,
    feedKey: String,
    page: Int,
    pageFeed: PageFeed,
) {
    // Runs the interface's default implementation rather than the generated override.
    DigitalHumanCatalogDao.upsertFavoriteSkuFeedPage(dao, entries, accountId, feedKey, page, pageFeed)
}
