/*
 * Reads the current request scene and delegates to the legacy detail request, handing its cache
 * result back to the caller.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.RuntimeCacheResult

internal suspend fun DigitalHumanRp.requestDhDetailAndCacheBlock(pojo: DigitalHumanResolvedModel): RuntimeCacheResult {
    val scene = _requestScene.value
    return requestLegacyDhDetailAndCache(pojo, scene)
}
