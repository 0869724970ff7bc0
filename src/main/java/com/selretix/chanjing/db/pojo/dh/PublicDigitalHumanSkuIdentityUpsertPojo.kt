/*
 * Ids for a SKU upsert, where spuId and personId may each be null.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanSkuIdentityUpsertPojo(
    val skuId: String,
    val spuId: String?,
    val personId: String?
)
