package com.selretix.chanjing.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuFeedEntryParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListUpdatePojo
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed

@Dao
interface DigitalHumanCatalogDao {
    /** Validates one SPU feed page, then stores its SPU list updates, SKU hints,
     *  objects and feed rows, and finally the page itself. */
    @Transaction
    suspend fun upsertSpuFeedPage(
        entries: List<PublicDigitalHumanSpuFeedEntryParams>,
        feedKey: String,
        version: Int,
        page: PageFeed,
        replaceFavoriteSkuLists: Boolean,
    ) {
        // All checks run before any write, so a rejected page throws without storing anything.
        require(version >= 1 && page.feedKey == feedKey) {
            "Invalid SPU feed page"
        }
        // Each SPU id becomes the object key "dh:spu:<id>"; duplicates would produce clashing
        // object and feed rows.
        require(entries.map { it.spu.spuId }.distinct().size == entries.size) {
            "SPU feed page contains duplicate identities"
        }
        // A missing count is treated as 0, so null fails as well.
        require(
            entries.all {
                (it.spu.skuCount ?: 0) > 0
            },
        ) {
            "SPU feed contains an invalid SKU count"
        }
        // An empty page still records the version and the page, but adds no objects or feed rows.
        if (entries.isEmpty()) {
            updateSkuStatus(feedKey, version)
            insertPageFeeds(page)
            return
        }
        val favoriteHints =
            if (replaceFavoriteSkuLists) {
                saveAll(entries.flatMap { it.skuHints })
            } else {
                emptyList()
            }
        // Pairs are keyed by SPU too, so a SKU id matches only under its own SPU.
        val favoritedSkuIds =
            favoriteHints
                .map { it.skuId to it.spuId }
                .toSet()
        val spuListUpdates =
            entries.map { entry ->
                val spuId = entry.spu.spuId
                val existingSpu = deleteSkuFavorite(spuId)
                // A new default SKU is only kept when it is among the stored hints; otherwise the existing one stays.
                PublicDigitalHumanSpuListUpdatePojo.copyWithSku(
                    spu = entry.spu,
                    defaultSkuId =
                        entry.spu.defaultSkuId?.takeIf {
                            !replaceFavoriteSkuLists || (it to entry.spu.spuId) in favoritedSkuIds
                        } ?: existingSpu?.defaultSkuId,
                    skuCount = entry.spu.skuCount ?: existingSpu?.skuCount,
                )
            }
        updateSpuLists(*spuListUpdates.toTypedArray())
        if (favoriteHints.isNotEmpty()) {
            upsertSkuHints(*favoriteHints.toTypedArray())
        }
        insertObjects(*entries.map { Objects("dh:spu:${it.spu.spuId}", "publicDigitalHumanSpu") }.toTypedArray())
        updateSkuStatus(feedKey, version)
        // The index keeps each entry's position on this page.
        insertFeeds(
            *entries
                .mapIndexed { index, entry ->
                    Feed(feedKey, "dh:spu:${entry.spu.spuId}", index, version)
                }.toTypedArray(),
        )
        insertPageFeeds(page)
    }

}
