/*
 * Delegates to DigitalHumanCatalogDao.mergeSkuRuntimeIdentity, passing this implementation plus
 * the three ids unchanged.
 */
package com.selretix.chanjing.db.dao

internal suspend fun DigitalHumanCatalogDao_Impl.mergeSkuRuntimeIdentityBlock(
    skuId: String,
    spuId: String,
    personId: String,
) {
    return DigitalHumanCatalogDao.mergeSkuRuntimeIdentity(this, skuId, spuId, personId)
}
