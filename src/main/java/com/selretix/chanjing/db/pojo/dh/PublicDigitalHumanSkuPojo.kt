/*
 * Holds one public digital human SKU. Only skuId is required: the optional IDs default to null,
 * the other strings to empty and the numbers to zero, so blank image URLs are expected and
 * resolveImageUrl handles them.
 */
package com.selretix.chanjing.db.pojo.dh

/** 公共数字人 SKU。 */
data class PublicDigitalHumanSkuPojo(
    val skuId: String,
    val spuId: String? = null,
    val personId: String? = null,
    val detailOrder: Int? = null,
    val name: String = "",
    val url: String = "",
    val picUrl: String = "",
    val webpUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val defaultAudioManId: String = "",
    val gender: String = "",
    val circleViewUrl: String = "",
    val text: String = "",
    val bgId: String = "",
    val originPrice: Int = 0,
    val formatType: Int = 0,
) {
    /** 依次取 picUrl、webpUrl、circleViewUrl 中第一个非空白值，否则返回 url。 */
    fun resolveImageUrl(): String =
        picUrl.ifBlank { webpUrl.ifBlank { circleViewUrl.ifBlank { url } } }

    /**
     * Empty companion object, which lets companion extensions be declared on this type.
     */
    companion object
}
