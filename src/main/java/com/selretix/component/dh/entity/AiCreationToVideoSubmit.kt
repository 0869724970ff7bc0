/*
 * Request body for an AI creation submit, with each property mapped to a snake_case JSON key.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AiCreationToVideoSubmit {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "creation_type") val creationType: Int = 2,
        @Json(name = "model_id") val modelId: Long,
        @Json(name = "ref_img_url") val refImgUrl: List<String>,
        @Json(name = "number_of_images") val numberOfImages: Int = 1,
        @Json(name = "name") val name: String,
    ) : AiCreationToVideoSubmit()
}
