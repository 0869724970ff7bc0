/*
 * Turns a picked digital-human list item into a dialog result for material reference. Runtime
 * items go through resolveSelection on the IO dispatcher. Public and FavoriteSku items are first
 * resolved to a SKU id. That SKU is read through catalogDao, or fetched and saved when it is
 * absent, and is then checked against the item's SPU. A loaded session is required, and
 * refreshSession(session) runs before each successful return.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.skuDetailToParams
import com.selretix.chanjing.net.dto.PubDHDetailDto
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DigitalHumanRp.resolveCreativeReference(
    item: DigitalHumanListItem,
    sourceTab: MediaTab,
    selectedSkuId: String?,
): DigitalHumanDialogResult {
    val session = currentSession()
        ?: throw IllegalStateException("账号信息尚未加载完成")
    if (item is DigitalHumanListItem.Runtime) {
        val dialogResult = withContext(Dispatchers.IO) {
            resolveSelection(
                DigitalHumanSelection.Runtime(item.pojo.id, sourceTab),
                DigitalHumanRequestScene.DEFAULT,
            )
        }
        refreshSession(session)
        return dialogResult
    }
    val spuId = when (item) {
        is DigitalHumanListItem.Public -> item.spuId
        is DigitalHumanListItem.FavoriteSku -> item.spuId
        else -> throw IllegalArgumentException("该数字人来源不支持素材引用")
    }
    // An explicit selectedSkuId wins. Otherwise a Public item uses defaultSkuId or the first SKU
    // from resolveDefaultSku, and a FavoriteSku uses its own skuId.
    val skuId = selectedSkuId
        ?: when (item) {
            is DigitalHumanListItem.Public -> item.defaultSkuId
                ?: resolveDefaultSku(spuId).firstOrNull()?.skuId

            is DigitalHumanListItem.FavoriteSku -> item.skuId
            else -> null
        }
    if (skuId == null) {
        throw IllegalStateException("数字人没有可用造型")
    }
    // The value returned by deleteBySpuId(skuId) serves as the locally stored SKU; null triggers
    // the remote fetch.
    var cachedSku = catalogDao.deleteBySpuId(skuId)
    if (cachedSku == null) {
        // 本地没有该造型时，拉取详情写入本地后再读取
        val detailResponse = commonController.dpSpuCommonPersonDetailWithAuth(
            PubDHDetailDto.Request(skuId, "sku")
        )
        if (!detailResponse.success || detailResponse.data == null) {
            throw IllegalStateException(detailResponse.msg)
        }
        refreshSession(session)
        val detail = detailResponse.data!!
        val localSku = skuId
        val countEditorSkus = catalogDao.countEditorSkus(skuId)
        val detailToParams = skuDetailToParams(detail, spuId, localSku, countEditorSkus)
        catalogDao.saveSkuDetail(detailToParams)
        // Re-reads after saving so cachedSku comes from the database, not the response.
        cachedSku = catalogDao.deleteBySpuId(skuId)
    }
    if (cachedSku == null) {
        throw IllegalStateException("数字人造型已失效")
    }
    // Rejects a stored SKU whose spuId differs from the item's, such as a selectedSkuId belonging
    // to another SPU.
    if (spuId != null && cachedSku.spuId != spuId) {
        throw IllegalArgumentException("数字人造型不属于当前数字人")
    }
    refreshSession(session)
    return DigitalHumanDialogResult(
        runtime = cachedSku.runtime,
        tab = sourceTab,
        selection = PublicSelection(
            skuId = skuId,
            spuId = cachedSku.spuId,
        ),
    )
}
