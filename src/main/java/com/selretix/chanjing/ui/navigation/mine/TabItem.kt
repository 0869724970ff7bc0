/*
 * Pairs a tab's title with the composable content it shows.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.runtime.Composable

data class TabItem(
    val title: String,
    val content: @Composable () -> Unit
)
