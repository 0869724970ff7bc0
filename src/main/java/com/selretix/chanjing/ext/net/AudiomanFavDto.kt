/*
 * Defines a Moshi request body that serializes to a JSON object with a single "id" field.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AudiomanFavDto {
    /**
     * Moshi generates this adapter at build time, so serializing it needs no reflection.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id")
        val id: String,
    ) : AudiomanFavDto()
}
