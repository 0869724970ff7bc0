/*
 * Shows a precomputed display text and offset mapping while the field's text exactly matches the
 * prompt's text, and shows the raw text otherwise.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePrompt

class CreativePromptTransformation(
  val prompt: CreativePrompt,
  val display: CreativePromptDisplay
) : VisualTransformation {
  override fun filter(text: AnnotatedString): TransformedText {
    // Any edit makes the text differ, so the display mapping is dropped for it.
    return if (text.text == this.prompt.text) {
      TransformedText(this.display.text, this.display.offsetMapping)
    } else {
      TransformedText(text, OffsetMapping.Identity)
    }
  }
}
