/*
 * Calls DigitalHumanCatalogDao.resolvePublicRuntime with spuId as null and the given skuId,
 * returning its result unchanged.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanResolvedModel

internal suspend fun resolvedSkuRuntime(impl: DigitalHumanCatalogDao_Impl, skuId: String): PublicDigitalHumanResolvedModel? {
    return DigitalHumanCatalogDao.resolvePublicRuntime(impl, null, skuId)
}
