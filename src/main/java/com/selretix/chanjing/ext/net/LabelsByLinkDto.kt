/*
 * Request and response bodies for looking up labels by keyword.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class LabelsByLinkDto {

	@JsonClass(generateAdapter = true)
	data class Request(
		@Json(name = "keyword") val keyword: String? = null
	) : LabelsByLinkDto()

	/**
	 * Every field is nullable, so missing keys decode to null instead of failing.
	 */
	@JsonClass(generateAdapter = true)
	data class Response(
		@Json(name = "label_name") val labelName: String? = null,
		@Json(name = "label_code") val labelCode: String? = null,
		@Json(name = "nick_name") val nickName: String? = null
	) : LabelsByLinkDto()
}
