/*
 * Lists the style edits a caller can request. Colors and opacity carry a value, while Bold and
 * Italic carry none.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

sealed interface OralTextStyleChange {
    data class TextColor(val color: String?): OralTextStyleChange
    data class Opacity(val value: Double): OralTextStyleChange
    data object Bold: OralTextStyleChange
    data object Italic: OralTextStyleChange
    data class StrokeColor(val color: String?): OralTextStyleChange
    data class BackgroundColor(val color: String?): OralTextStyleChange
}
