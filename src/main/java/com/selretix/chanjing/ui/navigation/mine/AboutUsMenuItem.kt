/*
 * Holds one menu entry's display title and the action run when it is clicked.
 */
package com.selretix.chanjing.ui.navigation.mine

internal data class AboutUsMenuItem(
    val title: String,
    val onClick: () -> Unit
)
