package com.selretix.chanjing.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanFavoriteSkuParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuFavoritePojo
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import unnamed.ThrowingDispatcher

@Dao
interface DigitalHumanCatalogDao {

    /**
     * 使用服务端的收藏数据全量覆盖本地的收藏数据。
     *
     * @param serverSkuList 服务端的收藏SKU列表。
     * @param accountId 当前用户的账号ID。
     * @param feedKey 收藏列表所在的 feed key。
     */
    @Transaction
    suspend fun replaceFavoriteAuthoritySnapshot(
        serverSkuList: List<PublicDigitalHumanFavoriteSkuParams>,
        accountId: Long,
        feedKey: String,
    ) {
        // All validation runs before the first delete, so a rejected snapshot leaves the local
        // favorites and feed unchanged.
        if (accountId <= 0L || feedKey.isBlank()) {
            ThrowingDispatcher.throwIllegalArgument("Invalid favorite authority snapshot")
        }
        serverSkuList.forEach { sku ->
            if (sku.skuId.isBlank()) {
                ThrowingDispatcher.throwIllegalArgument("Favorite authority contains a blank SKU id")
            }
        }
        // Example: ids ["a","b","a"] give a set of size 2 against a list of size 3, so this
        // throws. Each SKU therefore gets one favorite row and one feed entry.
        if (serverSkuList.map(PublicDigitalHumanFavoriteSkuParams::skuId).toSet().size != serverSkuList.size) {
            ThrowingDispatcher.throwIllegalArgument("Favorite authority contains duplicate SKU ids")
        }
        
        for (sku in serverSkuList) {
            queryFavoriteSkus(sku)
        }

        // 1. 清空该用户的所有收藏数据 (全量覆盖)
        deleteSpuById(accountId)
        
        // 2. 将所有从服务端收到的最新收藏插入数据库
        if (serverSkuList.isNotEmpty()) {
            // 插入经营收藏关联
            insertSkuFavorites(
                serverSkuList.map {
                    PublicDigitalHumanSkuFavoritePojo(
                        accountId = accountId,
                        skuId = it.skuId,
                        isFavorite = true
                    )
                }.toTypedArray()
            )
            
            // 将所有远程收到的收藏SKU，以 "dh:sku:" 前缀登记为对象
            insertObjects(
                serverSkuList.map {
                    com.selretix.chanjing.db.pojo.feed.Objects(
                        dbId = "dh:sku:${it.skuId}",
                        type = "publicDigitalHumanSku"
                    )
                }.toTypedArray()
            )
        }

        // Feed dbIds reuse the "dh:sku:" ids registered above, and pos follows server order, so
        // the first SKU gets pos 0.
        deleteEditorSkus(feedKey)
        if (serverSkuList.isNotEmpty()) {
            insertFeeds(
                serverSkuList.mapIndexed { index, item ->
                    Feed(
                        feedKey = feedKey,
                        dbId = "dh:sku:${item.skuId}",
                        pos = index,
                        versionCode = 1,
                    )
                }.toTypedArray(),
            )
        }
        // This runs even for an empty snapshot, so the cleared feed is still recorded as a page.
        insertPageFeeds(arrayOf(PageFeed(feedKey, null, null)))
    }

    @Transaction
    suspend fun patchEditorFavoriteState(
        accountId: Long,
        skuId: String,
        personId: String,
        isFavorite: Boolean,
        feedKey: String?,
    ) {
        // Throws when the SKU is not cached, so a flag is only updated for a cached SKU that
        // belongs to personId.
        val cachedSku = countEditorSkus(skuId)
            ?: ThrowingDispatcher.throwIllegalArgument("Favorite SKU is not cached")
        if (personId.isBlank() || cachedSku.personId != personId) {
            ThrowingDispatcher.throwIllegalArgument("Editor favorite runtime Person does not match the SKU")
        }
        updateFavoriteFlag(accountId = accountId, skuId = skuId, isFavorite = isFavorite)

        // A null feedKey or an unfavorite changes only the flag and leaves the feed alone.
        val targetFeedKey = feedKey ?: return
        if (!isFavorite) {
            return
        }
        if (existsSkuInfo(skuId = targetFeedKey, personId = personId)) {
            return
        }
        clearSkuCache(personId = personId)
        markEditorDeleted(feedKey = targetFeedKey)
        insertFeeds(
            arrayOf(
                Feed(feedKey = targetFeedKey, dbId = personId, pos = 0, versionCode = 1),
            ),
        )
    }

    @Transaction
    suspend fun upsertFavoriteObservation(
        accountId: Long,
        skuId: String,
        isFavorite: Boolean,
    ) {
        if (accountId <= 0L || skuId.isBlank()) {
            ThrowingDispatcher.throwIllegalArgument("Invalid favorite observation")
        }
        // The result is only checked for null, so an uncached SKU gets no favorite row.
        countEditorSkus(skuId)
            ?: ThrowingDispatcher.throwIllegalArgument("Favorite SKU is not cached")
        insertSkuFavorites(
            arrayOf(
                PublicDigitalHumanSkuFavoritePojo(
                    accountId = accountId,
                    skuId = skuId,
                    isFavorite = isFavorite,
                ),
            ),
        )
    }
}
