/*
 * Request body whose only field, `dummy`, is sent as an empty string unless set.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserDurationRequest(
    @Json(name = "dummy") val dummy: String = "",
)
