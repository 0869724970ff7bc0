/*
 * Groups error text into auth, system and video entries, each defaulting to an empty string.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json

data class ErrorReason(
    @Json(name = "auth")
    val auth: String = "",

    @Json(name = "system")
    val system: String = "",

    @Json(name = "video")
    val video: String = ""
)
