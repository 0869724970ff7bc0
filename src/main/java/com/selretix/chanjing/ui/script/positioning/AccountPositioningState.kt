/*
 * Immutable editor state for the account positioning text; the getters derive their flags from the
 * phase and the draft on each read.
 */
package com.selretix.chanjing.ui.script.positioning

import androidx.compose.ui.text.input.TextFieldValue

internal data class AccountPositioningState(
    val phase: PositioningPhase = PositioningPhase.CLOSED,
    val savedText: String? = null,
    val draft: TextFieldValue = TextFieldValue(),
    val message: String = "",
) {
    val count: Int get() = countCharacters(draft.text)
    val busy: Boolean get() = phase == PositioningPhase.LOADING || phase == PositioningPhase.SAVING
    /**
     * Saving requires loaded saved text, no pending IME composition, at most 1500 grapheme
     * clusters and a draft that differs from the saved text.
     */
    val canSave: Boolean
        get() = !busy && savedText != null && draft.composition == null && count <= 1500 && draft.text != savedText
}
