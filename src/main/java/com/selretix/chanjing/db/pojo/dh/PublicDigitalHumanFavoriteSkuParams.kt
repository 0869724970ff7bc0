/*
 * Holds the display and type fields for one favorited SKU; every field is required, and only
 * personId may be null.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanFavoriteSkuParams(
    val skuId: String,
    val personId: String?,
    val name: String,
    val url: String,
    val picUrl: String,
    val webpUrl: String,
    val width: Int,
    val height: Int,
    val defaultAudioManId: String,
    val gender: String,
    val personType: String,
    val grade: Int,
    val digitalPersonType: Int,
    val type: String,
    val agencyStatus: Int,
)
