/*
 * Holds the server's reply to creating an order, decoded by a Moshi-generated adapter from
 * snake_case JSON keys. Every field is nullable and defaults to null, so keys missing from the
 * response stay null instead of failing decoding.
 */
package com.selretix.chanjing.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * miniPay is typed Any, so Moshi decodes it into generic maps, lists or primitives, which callers
 * must cast.
 */
@JsonClass(generateAdapter = true)
data class CreateOrderResponse(
    @Json(name = "order_price") val orderPrice: Float? = null,
    @Json(name = "discount_info") val discountInfo: DiscountInfo? = null,
    @Json(name = "discount_price") val discountPrice: Int? = null,
    @Json(name = "pay_detail") val payDetail: List<PayDetail>? = null,
    @Json(name = "order_sn") val orderSn: String? = null,
    @Json(name = "app_pay") val appPay: PrepayWithRequestPaymentResponse? = null,
    @Json(name = "pre_pay_id") val prePayId: String? = null,
    @Json(name = "is_continue_user") val isContinueUser: Boolean? = null,
    @Json(name = "mini_pay") val miniPay: Any? = null,
    @Json(name = "pre_entrust_web_resp") val preEntrustWebResp: PreEntrustWebResp? = null,
    @Json(name = "pay_qrcode") val payQrcode: String? = null,
    @Json(name = "pay_jump_url") val payJumpUrl: String? = null,
    @Json(name = "pay_jump_params") val payJumpParams: String? = null,
    @Json(name = "signing_type") val signingType: Int? = null,
)
