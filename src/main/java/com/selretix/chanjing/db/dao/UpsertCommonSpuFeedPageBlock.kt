/*
 * Defers a common SPU feed page write: invoke passes the stored DAO, entries, feed key, page and
 * page feed to the interface's upsertSpuFeedPage, with the last flag fixed to false.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuFeedEntryParams
import com.selretix.chanjing.db.pojo.feed.PageFeed

internal class UpsertCommonSpuFeedPageBlock(
	private val dao: DigitalHumanCatalogDao_Impl,
	private val entries: List<PublicDigitalHumanSpuFeedEntryParams>,
	private val feedKey: String,
	private val page: Int,
	private val pageFeed: PageFeed
) : suspend () -> Unit {
	override suspend fun invoke() {
		DigitalHumanCatalogDao.upsertSpuFeedPage(
			dao,
			entries,
			feedKey,
			page,
			pageFeed,
			false
		)
	}
}
