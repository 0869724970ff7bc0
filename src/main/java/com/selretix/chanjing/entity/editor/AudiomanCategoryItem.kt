/*
 * Moshi-decoded category entry; any field missing from the JSON becomes an empty string.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudiomanCategoryItem(
    val id: String = "",
    val name: String = "",
    val type: String = ""
)
