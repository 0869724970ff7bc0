/*
 * Reads the is_without_watermark JSON boolean.
 */
package com.selretix.chanjing.entity.water

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing key yields false, while an explicit JSON null yields null.
 */
@JsonClass(generateAdapter = true)
data class WithoutWatermarkEntity(
    @Json(name = "is_without_watermark")
    val isWithoutWatermark: Boolean? = false
)
