package com.selretix.chanjing.db.dao

/**
 * Captures one favourite flag for a single accountId and skuId pair.
 */
internal class UpsertFavoriteObservationBlock(
	private val dao: DigitalHumanCatalogDao_Impl,
	private val accountId: Long,
	private val skuId: String,
	private val isFavorite: Boolean
) : suspend () -> Unit {
	override suspend fun invoke() {
		// Runs the interface's own body, not the transactional override
		DigitalHumanCatalogDao.upsertFavoriteObservationRow(
			dao,
			accountId,
			skuId,
			isFavorite
		)
	}
}
