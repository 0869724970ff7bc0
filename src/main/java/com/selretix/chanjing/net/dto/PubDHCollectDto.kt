/*
 * Moshi request DTO that sends skuId as the JSON id field.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class PubDHCollectDto {

	@JsonClass(generateAdapter = true)
	data class Request(
		@Json(name = "id") val skuId: String = ""
	)

}
