/*
 * Immutable key and display title, compared on both fields as a data class.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

data class ComfyImageReplacementChoice(
    val key: String,
    val title: String,
)
