/*
 * Result of a bind: the owning view session and whether it changed.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

internal data class CreativeViewSessionBinding(
    val owner: CreativeViewSession,
    val changed: Boolean,
)
