/*
 * The title of an open variant grid, paired with the key of its target.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

data class DigitalHumanVariantDialogHeader(
    val targetKey: String,
    val title: String,
)
