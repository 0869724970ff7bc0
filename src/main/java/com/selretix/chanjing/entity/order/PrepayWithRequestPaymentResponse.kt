/*
 * Holds the prepay fields returned for a payment request; every field is nullable and stays null
 * if its key is missing.
 */
package com.selretix.chanjing.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "package" maps to packageValue, because package is a Kotlin keyword.
 */
@JsonClass(generateAdapter = true)
data class PrepayWithRequestPaymentResponse(
    @Json(name = "prepayId") val prepayId: String? = null,
    @Json(name = "partnerId") val partnerId: String? = null,
    @Json(name = "timeStamp") val timeStamp: String? = null,
    @Json(name = "nonceStr") val nonceStr: String? = null,
    @Json(name = "package") val packageValue: String? = null,
    @Json(name = "sign") val sign: String? = null,
)
