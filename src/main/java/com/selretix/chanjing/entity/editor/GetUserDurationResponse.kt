/*
 * Wraps the `data` object; a missing key gives an all-default GetUserDurationData instead of
 * failing.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserDurationResponse(
    @Json(name = "data") val data: GetUserDurationData = GetUserDurationData(),
)
