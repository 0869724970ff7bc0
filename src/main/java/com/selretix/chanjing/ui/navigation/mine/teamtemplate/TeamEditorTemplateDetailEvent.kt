/*
 * Sealed, so a when over these events can be exhaustive without an else branch; ShowMessage
 * carries a message string.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

sealed interface TeamEditorTemplateDetailEvent {
    data class ShowMessage(val message: String) : TeamEditorTemplateDetailEvent
}
