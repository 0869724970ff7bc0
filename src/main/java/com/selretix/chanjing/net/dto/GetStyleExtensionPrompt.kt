package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class GetStyleExtensionPrompt {

    /** Asks ai_creation/get_rand_prompt for a prompt of one style-extension capability. */
    @JsonClass(generateAdapter = true)
    data class Request(
        /** The capability, e.g. change_clothes_doubao. */
        @Json(name = "capability_key") val capabilityKey: String,
        /** The source images the prompt is for. */
        @Json(name = "data") val data: List<String>,
    ) : GetStyleExtensionPrompt()
}
