/*
 * Moshi-generated model of a watermark-removal response; absent JSON fields decode as null.
 */
package com.selretix.chanjing.compliance.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WaterMarkVideoResult(
    @Json(name = "result_url")
    val resultUrl: String? = null,  //去水印之后的地址
    val status: Int? = null,
)
