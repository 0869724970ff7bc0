/*
 * Immutable dialog result; by default it is version zero, unconfirmed and without smart match.
 */
package com.selretix.chanjing.ui.navigation.dialog.music

data class MusicDialogSelectionResult(
    val version: Int = 0,
    val confirmed: Boolean = false,
    val smartMatch: Boolean = false
)
