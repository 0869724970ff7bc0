package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 创作价格信息
 */
@JsonClass(generateAdapter = true)
data class AICreativePrice(
    @Json(name = "final_price") override val finalPrice: Long? = null,
    @Json(name = "origin_final_price") override val originFinalPrice: Long? = null,
    @Json(name = "final_origin_price") override val finalOriginPrice: Long? = null,
    @Json(name = "origin_price") override val originPrice: Long? = null,
    @Json(name = "magic_enabled") override val magicEnabled: Boolean? = null,
    @Json(name = "magic_final_price") override val magicFinalPrice: Double? = null,
    @Json(name = "magic_final_origin_price") override val magicFinalOriginPrice: Double? = null,
    @Json(name = "promotion_label") override val promotionLabel: String? = null,
    @Json(name = "promotion_bean_discount") override val promotionBeanDiscount: Double? = null,
    @Json(name = "promotion_magic_discount") override val promotionMagicDiscount: Double? = null,
) : CreationPriceData
