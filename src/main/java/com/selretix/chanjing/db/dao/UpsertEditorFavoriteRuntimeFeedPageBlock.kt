/*
 * Captures one editor favorite runtime feed page write, and invoke forwards the DAO, models, feed
 * key, page and page feed unchanged to the interface's upsertEditorFavoriteRuntimeFeedPageRows.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorListWriteParams
import com.selretix.chanjing.db.pojo.feed.PageFeed

internal class UpsertEditorFavoriteRuntimeFeedPageBlock(
	private val dao: DigitalHumanCatalogDao_Impl,
	private val models: List<DigitalHumanEditorListWriteParams>,
	private val feedKey: String,
	private val page: Int,
	private val pageFeed: PageFeed
) : suspend () -> Unit {
	override suspend fun invoke() {
		// Runs the interface's own body, not the transactional override
		DigitalHumanCatalogDao.upsertEditorFavoriteRuntimeFeedPageRows(
			dao,
			models,
			feedKey,
			page,
			pageFeed
		)
	}
}
