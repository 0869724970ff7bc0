package com.selretix.chanjing.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 提交支付订单之后的响应
 */
@JsonClass(generateAdapter = true)
data class PreEntrustWebResp(
    //预付款订单ID
    @Json(name = "pre_entrustweb_id") val preEntrustWebId: String? = null
)
