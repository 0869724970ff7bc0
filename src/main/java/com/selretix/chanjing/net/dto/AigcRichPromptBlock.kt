/*
 * Models one rich prompt block decoded from JSON: a type, text, and optional media or file parts
 * that are null when absent. Video and audio parts reuse the image URL shape, and files accept
 * either camelCase or snake_case keys.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AigcRichPromptBlock(
    @Json(name = "type") val type: String = "",
    @Json(name = "text") val text: String = "",
    @Json(name = "image_url") val imageUrl: ImageUrl? = null,
    @Json(name = "video_url") val videoUrl: ImageUrl? = null,
    @Json(name = "audio_url") val audioUrl: ImageUrl? = null,
    @Json(name = "file") val file: File? = null,
) {
    /**
     * The _meta object decodes as an untyped map, which stays empty when the key is missing.
     */
    @JsonClass(generateAdapter = true)
    data class ImageUrl(
        @Json(name = "url") val url: String = "",
        @Json(name = "_meta") val meta: Map<String, Any> = emptyMap(),
    )

    /**
     * Both key styles decode side by side, and the resolved properties choose between them.
     */
    @JsonClass(generateAdapter = true)
    data class File(
        @Json(name = "fileName") val fileName: String = "",
        @Json(name = "mimeType") val mimeType: String = "",
        @Json(name = "url") val url: String = "",
        @Json(name = "file_name") val legacyFileName: String? = null,
        @Json(name = "mime_type") val legacyMimeType: String? = null,
    ) {
        // Falls back to the snake_case field when the camelCase one is blank.
        val resolvedFileName: String
            get() = if (fileName.isNotBlank()) fileName else (legacyFileName.orEmpty())

        /**
         * For example, a blank mimeType with mime_type "image/png" resolves to image/png.
         */
        val resolvedMimeType: String
            get() = if (mimeType.isNotBlank()) mimeType else (legacyMimeType.orEmpty())
    }
}
