/*
 * Holds the text to be modified, which Moshi maps to the JSON key "text".
 */
package com.selretix.chanjing.repo.script

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitQuickModifyRequest(
    // 需要要修改的文稿
    @Json(name = "text")
    val text: String = "",
)
