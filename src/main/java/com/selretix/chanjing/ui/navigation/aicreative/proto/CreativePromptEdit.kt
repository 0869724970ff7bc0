/*
 * Pairs an edited prompt with the cursor selection after the edit.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

import androidx.compose.ui.text.TextRange

data class CreativePromptEdit(
    val prompt: CreativePrompt,
    val selection: TextRange,
)
