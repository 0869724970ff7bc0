/*
 * Immutable pairing of a label with its prompt text, compared by value.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.components

data class PromptSuggestion(
    val label: String,
    val prompt: String,
)
