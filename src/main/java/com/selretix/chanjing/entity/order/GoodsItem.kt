/*
 * Describes one purchasable goods entry as read from JSON: snake_case keys map to Kotlin
 * properties, and prices, bean counts, display text, links and payment channels come from the same
 * object. Properties without a @Json name, such as priority, subscript and explanation, use their
 * own names as keys.
 */
package com.selretix.chanjing.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this class's adapter at compile time. A missing key takes the
 * constructor default, for example payChannelList becomes ali and wechat. goodsSn, goodsName and
 * sellPrice are non-null and have no default, so a JSON object that lacks any of them, or sets it
 * to null, fails to parse.
 */
@JsonClass(generateAdapter = true)
data class GoodsItem(
    @Json(name = "goods_sn")
    val goodsSn: String,
    @Json(name = "goods_type")
    val goodsType: Int?,
    @Json(name = "service_days")
    val serviceDays: Int?,
    @Json(name = "goods_name")
    val goodsName: String,
    @Json(name = "goods_price")
    val goodsPrice: Double = 0.0,
    @Json(name = "month_count")
    val monthCount: Int?,
    @Json(name = "sell_price")
    val sellPrice: Double,
    @Json(name = "duration")
    val duration: Int?,
    @Json(name = "free_duration")
    val freeDuration: Int?,
    @Json(name = "forbiden_buy")
    val forbidenBuy: Boolean?,
    @Json(name = "activity_tag")
    val activityTag: String = "",
    @Json(name = "goods_desc")
    val goodsDesc: String = "",
    @Json(name = "supply_desc_1")
    val supplyDesc1: String = "",
    @Json(name = "supply_desc_2")
    val supplyDesc2: String = "",
    @Json(name = "supply_desc_3")
    val supplyDesc3: String = "",
    @Json(name = "is_continuous")
    val isContinuous: Boolean = false,
    @Json(name = "contact_url")
    val contactUrl: String = "",
    @Json(name = "agreement_url")
    val agreementUrl: String = "",
    @Json(name = "pay_channel")
    val payChannelList: List<String> = listOf("ali","wechat"),
    @Json(name = "first_pay_channel")
    val firstPayChannel: String = "ali",

    @Json(name = "actual_bean_num")
    val actualBeanNum: Int = 0,
    @Json(name = "present_bean_num")
    val presentBeanNum: Int = 0,
    @Json(name = "total_bean_num")
    val totalBeanNum: Int = 0,
    val priority: Int = 0,
    @Json(name = "is_default")
    val isDefault: Int = 0, //商品是否是默认信息
    val subscript: String = "",//商品的角标信息
    val explanation: String = "",//商品的说明信息
    @Json(name = "validity_date")
    val validityDate: String = "",//商品的有效期
    @Json(name = "validity_date_str")
    val validityDateStr: String = "",//商品的有效期标识
    @Json(name = "vip_group_id")
    val vipGroupId: Int? = null,
)
