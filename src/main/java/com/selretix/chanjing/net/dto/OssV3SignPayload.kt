/*
 * Moshi DTO for a signing result: URL, path, MIME type, upload id and OssV3PartPayload parts.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON headers map is read into requiredPutHeaders, and every field defaults to empty.
 */
@JsonClass(generateAdapter = true)
data class OssV3SignPayload(
	@Json(name = "sign_url") val signUrl: String = "",
	@Json(name = "full_path") val fullPath: String = "",
	@Json(name = "mime_type") val mimeType: String = "",
	@Json(name = "temp_infos") val tempInfos: List<OssV3PartPayload> = emptyList(),
	@Json(name = "upload_id") val uploadId: String = "",
	@Json(name = "headers") val requiredPutHeaders: Map<String, String> = emptyMap(),
)
