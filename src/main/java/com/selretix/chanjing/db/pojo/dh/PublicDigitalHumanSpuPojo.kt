/*
 * Full public digital human SPU record in which every field but spuId has a default, so one can be
 * built from an id alone: strings are empty, numbers 0, agencyStatus -1, SKU fields null and flags
 * false.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanSpuPojo(
    val spuId: String,
    val name: String = "",
    val url: String = "",
    val picUrl: String = "",
    val webpUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val gender: String = "",
    val grade: Int = 0,
    val description: String = "",
    val scene: String = "",
    val originPrice: Int = 0,
    val avoidanceRange: String = "",
    val agencyStatus: Int = -1,
    val supportMaxResolution: String = "",
    val defaultSkuId: String? = null,
    val skuCount: Int? = null,
    val isSkuRosterComplete: Boolean = false,
    val isDetailComplete: Boolean = false
) {
    companion object
}
