/*
 * Moshi DTO pairing a signed URL with a full path, each empty when absent.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OssV3PartPayload(
	@Json(name = "sign_url") val signUrl: String = "",
	@Json(name = "full_path") val fullPath: String = "",
)
