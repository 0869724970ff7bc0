/*
 * Moshi request body for a delete call that sends only the item id.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AudiomanCustomDeleteDto {
    
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id") val id: String
    ) : AudiomanCustomDeleteDto()
}
