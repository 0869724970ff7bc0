/*
 * Holds the arguments for one editor aggregate feed page write, and invoke forwards all six
 * unchanged to the interface's upsertEditorAggregateFeedPageRows.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregateFeedEntryParams
import com.selretix.chanjing.db.pojo.feed.PageFeed

/**
 * Unlike the common SPU page block, allowUnavailable here is supplied by the caller rather than
 * fixed.
 */
internal class UpsertEditorAggregateFeedPageBlock(
	private val dao: DigitalHumanCatalogDao_Impl,
	private val entries: List<EditorPublicAggregateFeedEntryParams>,
	private val feedKey: String,
	private val page: Int,
	private val pageFeed: PageFeed,
	private val allowUnavailable: Boolean
) : suspend () -> Unit {
	override suspend fun invoke() {
		// Runs the interface's own body, not the transactional override
		DigitalHumanCatalogDao.upsertEditorAggregateFeedPageRows(
			dao,
			entries,
			feedKey,
			page,
			pageFeed,
			allowUnavailable
		)
	}
}
