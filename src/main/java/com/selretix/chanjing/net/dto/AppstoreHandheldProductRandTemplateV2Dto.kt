/*
 * Moshi-mapped bodies for a template recommendation call: the request sends a single url, and the
 * response returns a list of recommendations, each holding a category, a template url and a
 * prompt.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AppstoreHandheldProductRandTemplateV2Dto {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "url")
        val url: String = ""
    ) : AppstoreHandheldProductRandTemplateV2Dto()

    /**
     * Absent keys decode to an empty list or empty strings rather than failing.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "template_recommendate")
        val templateRecommendate: List<TemplateRecommendate> = emptyList()
    ) : AppstoreHandheldProductRandTemplateV2Dto() {
        @JsonClass(generateAdapter = true)
        data class TemplateRecommendate(
            @Json(name = "category")
            val category: String = "",
            @Json(name = "template_url")
            val templateUrl: String = "",
            @Json(name = "prompt")
            val prompt: String = ""
        )
    }
}
