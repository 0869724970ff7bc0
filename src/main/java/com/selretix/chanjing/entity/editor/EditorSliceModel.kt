/*
 * Moshi-serialized text slice whose plain_text defaults to the text with every literal half-second
 * break tag removed.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The plainText default is computed only when plain_text is absent, so a decoded plain_text value
 * is kept as sent.
 */
@JsonClass(generateAdapter = true)
data class EditorSliceModel(
    @Json(name = "id")
    var id: String = "",
    @Json(name = "text")
    var text: String = "",
    @Json(name = "plain_text")
    val plainText: String = text.replace("""<break time="0.5s" />""", ""),
)
