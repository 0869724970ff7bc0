/*
 * Holds the editor's values for one SKU update, all required and non-null, unlike the nullable
 * fields of the resolved row.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanSkuEditorUpdatePojo(
    val skuId: String,
    val name: String,
    val url: String,
    val picUrl: String,
    val webpUrl: String,
    val width: Int,
    val height: Int,
    val defaultAudioManId: String,
    val gender: String,
    val originPrice: Int
)
