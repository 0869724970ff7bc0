/*
 * Holds a signed URL, full path, key and MIME type, each defaulting to empty.
 */
package com.selretix.component.dh.entity

data class NewOssTempSignData(
    val sign_url: String = "",
    val full_path: String = "",
    val key: String = "",
    val mime_type: String=""
)
