/*
 * Request body that carries a name, an ID number and a meta info string.
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * In JSON these properties are renamed to cert_name, cert_no and meta_info.
 */
@JsonClass(generateAdapter = true)
data class RealNameCertificationRequestBody(
    @Json(name = "cert_name")
    val name: String,
    @Json(name = "cert_no")
    val idCard: String,
    @Json(name = "meta_info")
    val metaInfo: String
)
