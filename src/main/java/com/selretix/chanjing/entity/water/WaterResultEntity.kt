/*
 * Decodes a watermark check result: two watermark flags and a status as nullable Ints, plus url,
 * msg and add_watermark strings.
 */
package com.selretix.chanjing.entity.water

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The -1 defaults apply only when a key is absent, while an explicit JSON null still decodes as
 * null.
 */
@JsonClass(generateAdapter = true)
data class WaterResultEntity(
    @Json(name = "has_brand_watermark")
    val hasBrandWatermark: Int? = -1,
    @Json(name = "has_compliance_watermark")
    val hasComplianceWatermark: Int? = -1,
    @Json(name = "status")
    val status: Int? = -1,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "msg")
    val msg: String? = null,
    @Json(name = "add_watermark")
    val addWatermark: String? = null
)
