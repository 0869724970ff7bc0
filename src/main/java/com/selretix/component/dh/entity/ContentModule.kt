/*
 * Content section parsed by Moshi; each of its four fields may be null when absent from JSON.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentModule(
    @Json(name = "orientation") val orientation: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "elements") val elements: List<Elements>? = null,
    @Json(name = "more_router") val moreRouter: String? = null
) {
    /**
     * Case-sensitive exact match, so null or any other text yields false.
     */
    fun isHorizontal(): Boolean = orientation == "horizontal"
}
