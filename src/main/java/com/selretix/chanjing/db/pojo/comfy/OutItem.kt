/*
 * Holds one Moshi-parsed output item of a given type, and `result` exposes the field that matches
 * that type.
 */
package com.selretix.chanjing.db.pojo.comfy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutItem (
    val txt: String? = null,
    val urlVideo: String? = null,
    val urlPic: String? = null,
    val type: String,
    val gender: String? = null
) {
    /**
     * Moshi skips this field, and it is computed at construction. For example, "image" returns
     * urlPic, and an unknown type returns null.
     */
    @Json(ignore = true)
    val result = when (type) {
        "text" -> {
            txt
        }
        "image" -> {
            urlPic
        }
        "video" -> {
            urlVideo
        }
        else -> {
            null
        }
    }
}
