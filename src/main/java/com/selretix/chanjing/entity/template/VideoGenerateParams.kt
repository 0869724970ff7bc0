/*
 * Generation request for a template and text; the size defaults to 1080 wide by 1920 high, a
 * portrait frame.
 */
package com.selretix.chanjing.entity.template

import com.squareup.moshi.Json

data class VideoGenerateParams(
    @Json(name = "template_id") val templateId: String,
    @Json(name = "text") val text: String,
    @Json(name = "height") val height: Int = 1920,
    @Json(name = "width") val width: Int = 1080
)
