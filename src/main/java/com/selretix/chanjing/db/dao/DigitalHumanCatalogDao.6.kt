package com.selretix.chanjing.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanFavoriteSkuParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuIdentityUpsertPojo
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import timber.log.Timber

@Dao
interface DigitalHumanCatalogDao {

    companion object {
        val initialCount: Int = computeInitialCount()
    }

    @Transaction
    suspend fun upsertFavoriteSkuFeedPage(
        rows: List<PublicDigitalHumanFavoriteSkuParams>,
        feedPageId: Long,
        feedKey: String,
        pageNo: Int,
        feedPageParams: PageFeed
    ) {
        require(feedPageId > 0 && pageNo >= 1 && feedPageParams.feedKey == feedKey) {
            "Invalid favorite SKU feed page"
        }
        rows.forEach { row -> require(row.skuId.isNotBlank()) { "Favorite page has a blank SKU id" } }
        // Duplicate SKU ids are rejected so each "dh:sku:<id>" key appears only once in the page's
        // feed rows.
        require(rows.map { it.skuId }.toSet().size == rows.size) { "Favorite page has duplicate SKU ids" }
        rows.forEach { upsertFavoriteSkuPartial(it) }
        updateStatus(feedKey, pageNo)
        // An empty page writes no objects or feeds but still records its page row below.
        if (rows.isNotEmpty()) {
            insertObjects(rows.map { Objects("dh:sku:${it.skuId}", "publicDigitalHumanSku") }.toTypedArray())
            // The index is the row's position within this page, e.g. the third row gets index 2
            // with the given pageNo.
            insertFeeds(rows.mapIndexed { index, row -> Feed(feedKey, "dh:sku:${row.skuId}", index, pageNo) }.toTypedArray())
        }
        insertPageFeeds(arrayOf(feedPageParams))
    }

    @Transaction
    suspend fun upsertFavoriteSkuPartial(params: PublicDigitalHumanFavoriteSkuParams) {
        // A blank person id is treated the same as none.
        val incomingPersonId = params.personId?.takeIf { it.isNotBlank() }
        // A bare identity row is written first so the lookup below finds the SKU; if it still
        // returns null, requireNotNull fails the whole transaction.
        upsertSkuIdentities(arrayOf(PublicDigitalHumanSkuIdentityUpsertPojo(params.skuId, null, null)))
        val stored = requireNotNull(countEditorSkus(params.skuId)) { "Favorite SKU was not stored" }
        // A SKU already bound to another person keeps its cached data.
        if (incomingPersonId != null && stored.personId != null && stored.personId != incomingPersonId) {
            Timber.Forest.l(
                "Ignoring favorite SKU enrichment conflict skuId=%s cachedPersonId=%s rejectedPersonId=%s",
                params.skuId, stored.personId, incomingPersonId
            )
            // On conflict only the bare identity row from above is kept; no record or detail is
            // written.
            return
        }
        incomingPersonId?.let {
            clearSkuCache(it)
            queryRosterBySku(params.skuId, it)
        }
        insertSkuRecord(
            skuId = params.skuId,
            name = params.name,
            url = params.url,
            picUrl = params.picUrl,
            webpUrl = params.webpUrl,
            width = params.width,
            height = params.height,
            defaultAudioManId = params.defaultAudioManId,
            gender = params.gender
        )
        // The SKU record is always written, but the detail row only when a person id is present.
        incomingPersonId?.let {
            insertSkuDetail(
                personId = it,
                name = params.name,
                url = params.url,
                picUrl = params.picUrl,
                webpUrl = params.webpUrl,
                width = params.width,
                height = params.height,
                defaultAudioManId = params.defaultAudioManId,
                gender = params.gender,
                personType = params.personType,
                grade = params.grade,
                digitalPersonType = params.digitalPersonType,
                type = params.type,
                agencyStatus = params.agencyStatus
            )
        }
    }

    @Transaction
    suspend fun replaceFigureDetails(
        personId: String,
        rows: List<DigitalHumanFigureDetailUpdatePojo>,
        clearRuntime: Boolean
    ) {
        require(personId.isNotBlank()) { "Figure roster Person is blank" }
        require(rows.all { it.personId == personId && it.figureId.isNotBlank() }) {
            "Figure roster identity is invalid"
        }
        val incomingFigureIds = ArrayList(rows.map { it.figureId })
        require(incomingFigureIds.toSet().size == rows.size) { "Figure roster contains duplicate ids" }
        if (rows.isNotEmpty()) updateFigureDetails(rows.toTypedArray())
        if (!clearRuntime) return
        // An empty roster takes a separate path, so deleteSkusByTags never receives an empty id
        // list.
        if (rows.isEmpty()) {
            selectEditorRuntime(personId)
        } else {
            deleteSkusByTags(personId, incomingFigureIds)
        }
        queryEditorByName(personId)
    }

}
