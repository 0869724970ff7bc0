/*
 * Moshi model for one home template tag. Absent keys take their defaults: empty strings for text,
 * zero for id and hot_tag_type, "person" for content_type, 1 for input_type, an empty prompts list
 * and a null model_code.
 */
package com.selretix.chanjing.ui.navigation.home.v2.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeTemplateTag(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "cover")
    val cover: String = "",
    @Json(name = "logo")
    val logo: String = "",
    @Json(name = "content_type")
    val contentType: String = "person",
    @Json(name = "input_type")
    val inputType: Int = 1,
    @Json(name = "prompts")
    val prompts: List<String>? = emptyList(),
    @Json(name = "tag_code")
    val tagCode: String = "",
    @Json(name = "tag_type")
    val tagType: String = "",
    @Json(name = "hot_tag_type")
    val hotTagType: Int = 0,
    @Json(name = "model_code")
    val modelCode: String? = null,
    @Json(name = "make_btn_text")
    val makeBtnText: String = "",
)
