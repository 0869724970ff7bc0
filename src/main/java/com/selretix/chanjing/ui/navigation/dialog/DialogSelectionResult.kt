/*
 * Pairs a version number with a confirmed flag, defaulting to 0 and false.
 */
package com.selretix.chanjing.ui.navigation.dialog

data class DialogSelectionResult(
    val version: Int = 0,
    val confirmed: Boolean = false,
)
