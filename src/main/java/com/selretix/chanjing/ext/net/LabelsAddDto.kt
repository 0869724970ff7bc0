/*
 * Request body for adding labels, using Moshi-generated adapters.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class LabelsAddDto {
	
	@JsonClass(generateAdapter = true)
	data class Request(
		@Json(name = "labels")
		val labels: List<Label?>? = null
	) : LabelsAddDto() {
		@JsonClass(generateAdapter = true)
		data class Label(
			@Json(name = "Name")
			val name: String? = null,
			@Json(name = "parentName")
			val parentName: String? = null,
			@Json(name = "Code")
			val code: String? = null,
			@Json(name = "save_way")
			val saveWay: Int = 1,
		)
	}
	
}
