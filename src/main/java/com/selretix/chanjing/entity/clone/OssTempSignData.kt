/*
 * Carries four string fields named after their snake_case keys, each defaulting to empty.
 */
package com.selretix.chanjing.entity.clone

data class OssTempSignData(
    val sign_url: String = "",
    val full_path: String = "",
    val key: String = "",
    val mime_type: String = "",
)
