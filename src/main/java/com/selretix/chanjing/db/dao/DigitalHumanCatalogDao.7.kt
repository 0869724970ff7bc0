package com.selretix.chanjing.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanFavoriteSkuParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuRosterUpdatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuDetailParams
import com.selretix.chanjing.db.pojo.feed.Objects

@Dao
interface DigitalHumanCatalogDao {
    /**
     * Validates and fully replaces one SPU's structured detail graph, writing
     * parent identities before children.
     */
    @Transaction
    suspend fun replaceSpuDetail(params: PublicDigitalHumanSpuDetailParams) {
        require(params.spu.spuId.isNotBlank()) { "spuId must not be blank" }
        // An empty roster is rejected, and skuCount must equal the number of SKUs supplied.
        require(
            params.spu.isDetailComplete &&
                params.spu.isSkuRosterComplete &&
                params.skus.isNotEmpty() &&
                params.spu.skuCount == params.skus.size
        ) { "SPU detail must contain its complete SKU roster" }
        require(
            params.skus.all {
                it.spuId == params.spu.spuId && it.personId.isNotBlank()
            }
        ) { "SKU belongs to another SPU or has no runtime Person" }
        val skuIds = params.skus.map(PublicDigitalHumanSkuRosterUpdatePojo::skuId)
        require(skuIds.toSet().size == params.skus.size) { "SPU detail contains duplicate SKU ids" }
        val detailOrders = params.skus.map(PublicDigitalHumanSkuRosterUpdatePojo::detailOrder)
        // Orders must equal list positions exactly: three SKUs need detailOrder 0, 1, 2 in that
        // sequence, so 1, 2, 3 or 0, 2, 1 are rejected.
        require(detailOrders == params.skus.indices.toList()) { "SPU detail order must be continuous" }
        require(params.spu.defaultSkuId in skuIds) { "SPU detail default SKU must belong to its roster" }
        val skuPersonIds = params.skus.map(PublicDigitalHumanSkuRosterUpdatePojo::personId).toSet()
        val personIds = params.persons.map(DigitalHumanPersonIdentityUpsertPojo::id).toSet()
        // Exactly one identity per distinct SKU Person, with no extra identities.
        require(personIds == skuPersonIds) { "SPU detail Person identities do not match the SKU roster" }
        val rosterPersonIds = params.figureRosters.map(DigitalHumanFigureRosterParams::personId)
        require(rosterPersonIds.toSet().size == params.figureRosters.size) { "SPU detail contains duplicate Figure rosters" }
        require(params.figureRosters.all { it.personId in skuPersonIds }) { "Figure roster belongs to another Person" }
        // The checks below use the rows this returns; a failing require throws, so the whole
        // transaction rolls back.
        val existingSkus = deleteByList(skuIds)
        val existingSkusById = existingSkus.associateBy(PublicDigitalHumanSkuPojo::skuId)
        // Already stored SKUs must keep their SPU and runtime Person.
        for (sku in params.skus) {
            existingSkusById[sku.skuId]?.let {
                // A null stored SPU or Person may be filled in; a non-null one must match the
                // incoming value.
                require(it.spuId == null || it.spuId == sku.spuId) { "Resolved SKU ${sku.skuId} cannot move from ${it.spuId} to ${sku.spuId}" }
                require(it.personId == null || it.personId == sku.personId) { "Resolved SKU ${sku.skuId} has conflicting runtime Person identities" }
                Unit
            }
        }
        // Writes run parent identities first (SPU, object rows, Persons), then SKUs and Figure
        // rosters, which refer to them.
        updateSpuDetail(params.spu)
        val objects = params.persons.map {
            Objects(
                it.id,
                "digitalHumanPojo"
            )
        }.toTypedArray()
        insertObjects(*objects)
        upsertPersonIdentities(*params.persons.toTypedArray())
        updateSkuRosters(*params.skus.toTypedArray())
        for (personRoster in params.figureRosters) {
            queryFigureRoster(personRoster)
        }
        deleteSkuTagsByIds(
            params.spu.spuId,
            ArrayList(params.skus.map(PublicDigitalHumanSkuRosterUpdatePojo::skuId))
        )
    }

    @Transaction
    suspend fun upsertFavoriteSkuPartials(skus: List<PublicDigitalHumanFavoriteSkuParams>) {
        require(skus.all { it.skuId.isNotBlank() }) { "SKU partial has a blank identity" }
        val skuIds = skus.map(PublicDigitalHumanFavoriteSkuParams::skuId)
        // Duplicates are rejected before any write; an empty list passes and writes nothing.
        require(skuIds.toSet().size == skus.size) { "SKU partials contain duplicate identities" }
        for (sku in skus) {
            upsertFavoriteSkuPartial(sku)
        }
    }
}
