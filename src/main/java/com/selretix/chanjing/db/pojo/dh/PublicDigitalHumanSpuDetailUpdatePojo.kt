/*
 * Carries the full SPU detail for an update. Every field is required and only defaultSkuId may be
 * null; skuCount and the two completeness flags travel in the same update as the detail fields.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanSpuDetailUpdatePojo(
    val spuId: String,
    val name: String,
    val url: String,
    val picUrl: String,
    val webpUrl: String,
    val width: Int,
    val height: Int,
    val gender: String,
    val grade: Int,
    val description: String,
    val scene: String,
    val originPrice: Int,
    val avoidanceRange: String,
    val agencyStatus: Int,
    val supportMaxResolution: String,
    val defaultSkuId: String?,
    val skuCount: Int,
    val isSkuRosterComplete: Boolean,
    val isDetailComplete: Boolean,
)
