/*
 * Counts of a user's assets; the sealed parent only groups Response, which does not extend it.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class UserDigitAssetDto private constructor() {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "project_num") val projectNum: Int,
        @Json(name = "personal_num") val customisedPersonNum: Int,
        @Json(name = "user_text_num") val userTextNum: Int = 0,
    )
}
