/*
 * Carries one SKU roster row for an update. Unlike PublicDigitalHumanSkuPojo, every field here is
 * non-null with no default, so callers must supply spuId, personId and detailOrder explicitly.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanSkuRosterUpdatePojo(
    val skuId: String,
    val spuId: String,
    val personId: String,
    val detailOrder: Int,
    val name: String,
    val url: String,
    val picUrl: String,
    val webpUrl: String,
    val width: Int,
    val height: Int,
    val defaultAudioManId: String,
    val gender: String,
    val circleViewUrl: String,
    val text: String,
    val bgId: String,
    val originPrice: Int,
    val formatType: Int,
)
