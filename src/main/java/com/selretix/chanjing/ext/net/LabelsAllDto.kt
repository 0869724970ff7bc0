/*
 * Moshi model for a label tree, where each Label carries its parent's code and name and may nest
 * child labels.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class LabelsAllDto {
	/**
	 * Missing string keys decode to empty strings and save_way to 1. Children stays null when
	 * absent.
	 */
	@JsonClass(generateAdapter = true)
	data class Label(
		@Json(name = "code")
		val code: String = "",
		@Json(name = "parent_code")
		val parentCode: String = "",
		@Json(name = "parent_name")
		val parentName: String = "",
		@Json(name = "save_way")
		val saveWay: Int = 1,
		@Json(name = "name")
		val name: String = "",
		@Json(name = "children")
		val children: List<Label>? = null,
	)
}
