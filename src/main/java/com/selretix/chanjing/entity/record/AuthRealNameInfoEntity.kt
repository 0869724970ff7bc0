/*
 * Carries real-name identity details decoded from JSON by a Moshi-generated adapter.
 */
package com.selretix.chanjing.entity.record

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys take the defaults here, but explicit JSON nulls stay null.
 */
@JsonClass(generateAdapter = true)
data class AuthRealNameInfoEntity(

    @Json(name = "id_card")
    val idCard: String? = "",
    @Json(name = "id_type")
    val idType: Int? = 0,
    val mobile: String? = "",
    @Json(name = "real_name")
    val realName: String? = ""
)
