/*
 * Pairs a display label with the prompt text it fills in.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

data class TextImagePromptPreset(
    val label: String,
    val prompt: String,
)
