/*
 * Moshi DTOs for a tag category tree: Request sends a business type, and each Category node nests
 * children of its own type under tag_list.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class MediaTagList {

	/**
	 * A missing id, update_time or weight makes the generated adapter throw.
	 */
	@JsonClass(generateAdapter = true)
	data class Category(
		@Json(name = "business_type") val businessType: Int? = null,
		@Json(name = "category_id") val categoryId: Long? = null,
		@Json(name = "id") val id: Long,
		@Json(name = "level") val level: Long? = 0,
		@Json(name = "name") val name: String = "",
		@Json(name = "tag_child_count") val tagChildCount: Int = 0,
		@Json(name = "tag_list") val tagList: List<Category>? = null,
		@Json(name = "update_time") val updateTime: String,
		@Json(name = "weight") val weight: Long
	) : MediaTagList()

	@JsonClass(generateAdapter = true)
	data class Request(
		@Json(name = "business_type") val businessType: Int
	) : MediaTagList()

}
