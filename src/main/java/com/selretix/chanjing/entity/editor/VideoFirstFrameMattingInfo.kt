/*
 * Moshi model for a first-frame matting reply. If url is absent from the JSON, it becomes an empty
 * string.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoFirstFrameMattingInfo (
    //视频封面
    @Json(name = "url")
    val url : String = ""
    )
