/*
 * Payment channel decoded from JSON, with a subscription flag and an icon derived from its fields.
 */
package com.selretix.chanjing.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayChannel(
    @Json(name = "name") val name: String = "",
    @Json(name = "code") val code: String = "",
    @Json(name = "mode") val mode: List<String> = emptyList()
) {
    /**
     * Set once at construction, true when mode contains "subscribe"; later writes do not change
     * mode.
     */
    var supportContinueGoodsItem: Boolean = mode.contains("subscribe")

    val iconResId: Int
        get() = iconResIdForChannel(code)
}
