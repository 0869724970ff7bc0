/*
 * Holds a guide item's text and media fields; tips alone defaults to null.
 */
package com.selretix.component.dh.entity

data class itemGuide(
    val name: String? = "",
    val title: String? = "",
    val file_url: String? = "",
    val tips: List<String>? = null,
    val video: String? = "",
    val cover: String? = "",
    val webp: String = "",
)
