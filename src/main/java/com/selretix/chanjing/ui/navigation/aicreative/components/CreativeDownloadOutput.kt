package com.selretix.chanjing.ui.navigation.aicreative.components

/**
 * One downloadable file: its url and mediaType, both kept as plain strings.
 */
data class CreativeDownloadOutput(
    val url: String,
    val mediaType: String,
)
