/*
 * Delegates to DigitalHumanCatalogDao.resolvePublicRuntime with spuId then skuId, returning its
 * nullable model unchanged.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanResolvedModel

internal suspend fun resolvedPublicRuntime(
    impl: DigitalHumanCatalogDao_Impl,
    spuId: String,
    skuId: String,
): PublicDigitalHumanResolvedModel? {
    return DigitalHumanCatalogDao.resolvePublicRuntime(impl, spuId, skuId)
}
