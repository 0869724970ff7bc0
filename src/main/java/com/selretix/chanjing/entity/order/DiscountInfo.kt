/*
 * Price amounts nested in an order reply; any missing JSON key decodes as zero.
 */
package com.selretix.chanjing.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountInfo(
    val price: Int = 0,
    val coupon: Int = 0,
    @Json(name = "reset_value") val resetValue: Int = 0,
)
