package com.selretix.chanjing.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 订阅支付成功返回信息
 */
@JsonClass(generateAdapter = true)
data class SubscribePayResult(
    //是否是单次订阅
    @Json(name = "is_single_order") val isSingleOrder: Boolean = false,
    //订单号
    @Json(name = "order_sn") val orderSn: String = "",
    //订单类型
    @Json(name = "good_type") val goodType: Int = 0,
    //支付类型
    @Json(name = "pay_type") val payType: Int = 0,
    //商品名称
    @Json(name = "goods_name") val goodsName: String = "",
    //商品总价
    @Json(name = "pay_price") val payPrice: Float = 0f,
    //服务天数
    @Json(name = "service_days") val serviceDays: String = "",
    //是否支付
    @Json(name = "is_pay") val isPay: Boolean = false,
    //充值会员类型
    @Json(name = "vip_group_id") val vipGroupId: Int = 0,
    //充值会员名称
    @Json(name = "vip_group_name") val vipGroupName: String = "",
)
