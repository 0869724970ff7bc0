package com.selretix.chanjing.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuIdentityUpsertPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuIdentityInsertPojo

@Dao
interface DigitalHumanCatalogDao {
    // Stores one SKU's runtime identity and links it to its SPU and Person where still unset.
    @Transaction
    suspend fun mergeSkuRuntimeIdentity(skuId: String, spuId: String?, personId: String) {
        require(skuId.isNotBlank() && personId.isNotBlank()) { "SKU runtime identity is blank" }
        clearSkuCache(personId)
        spuId?.let { value ->
            require(value.isNotBlank()) { "SPU identity is blank" }
            insertSpuIdentities(arrayOf(PublicDigitalHumanSpuIdentityInsertPojo(value)))
        }
        upsertSkuIdentities(arrayOf(PublicDigitalHumanSkuIdentityUpsertPojo(skuId, spuId, personId)))
        // Reads the row back after the upsert, and aborts if none is returned.
        val sku: PublicDigitalHumanSkuPojo = requireNotNull(countEditorSkus(skuId)) { "SKU runtime identity was not stored" }
        // A null SPU on either side passes, but two different non-null SPUs abort.
        require(sku.spuId == null || spuId == null || sku.spuId == spuId) { "SKU $skuId cannot move from ${sku.spuId} to $spuId" }
        require(sku.personId == null || sku.personId == personId) { "SKU $skuId has conflicting runtime Person identities" }
        // Runs only when the stored row had no SPU and the caller supplied one.
        if (sku.spuId == null && spuId != null) {
            findEditorByNames(skuId, spuId)
        }
        if (sku.personId == null) queryRosterBySku(skuId, personId)
    }
}
