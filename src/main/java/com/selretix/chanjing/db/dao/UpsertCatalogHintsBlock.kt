package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuFeedEntryParams

/**
 * Captures dao and entries so the interface's row upsert can run as a suspend block.
 */
internal class UpsertCatalogHintsBlock(
	private val dao: DigitalHumanCatalogDao_Impl,
	private val entries: List<PublicDigitalHumanSpuFeedEntryParams>
) : suspend () -> Unit {
	override suspend fun invoke() {
		// Runs the interface's own body, not the transactional override
		DigitalHumanCatalogDao.upsertCatalogHintsRows(dao, entries)
	}
}
