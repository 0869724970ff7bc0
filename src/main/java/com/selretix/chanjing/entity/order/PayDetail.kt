/*
 * Describes one item's name, quantity and selling price, read from JSON.
 */
package com.selretix.chanjing.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, and any missing key keeps its default below.
 */
@JsonClass(generateAdapter = true)
data class PayDetail(
    @Json(name = "goods_name")
    val goodsName: String = "",
    @Json(name = "goods_num")
    val goodsNum: Int = 0,
    @Json(name = "sell_price")
    val sellPrice: Int = 0,
)
