/*
 * Pairs a SKU id with the SPU it belongs to, which may be null.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanSkuMembershipPojo(
    val skuId: String,
    val spuId: String?
)
