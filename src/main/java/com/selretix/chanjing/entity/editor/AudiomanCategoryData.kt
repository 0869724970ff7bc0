/*
 * Groups category items into age and style lists; without @Json, the JSON keys match the property
 * names.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudiomanCategoryData(
    val age: List<AudiomanCategoryItem> = emptyList(),
    val style: List<AudiomanCategoryItem> = emptyList()
)
