/*
 * Holds one media or person reference for a creative prompt, with a Moshi-generated JSON adapter,
 * and derives the identity key that the binding code uses to merge duplicates.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreativeReference(
    val id: String,
    val kind: CreativeReferenceKind,
    val name: String,
    val uri: String? = null,
    val url: String? = null,
    val mimeType: String = "",
    val sizeBytes: Long? = null,
    val durationSeconds: Double? = null,
    val width: Int? = null,
    val height: Int? = null,
    val personId: String? = null,
    val personType: String? = null,
    val slotKey: String? = null,
    val fileName: String = name,
) {
    /**
     * A person with a non-blank person id matches by that id; otherwise url beats uri, and id is
     * the last fallback.
     */
    val identity: String
        get() = when {
            kind == CreativeReferenceKind.PERSON && !personId.isNullOrBlank() -> "person:$personId"
            !url.isNullOrBlank() -> "url:$url"
            !uri.isNullOrBlank() -> "uri:$uri"
            else -> id
        }

    /**
     * Prefers uri, and falls back to an empty string when both are null.
     */
    val preview: String get() = uri ?: url.orEmpty()
}
