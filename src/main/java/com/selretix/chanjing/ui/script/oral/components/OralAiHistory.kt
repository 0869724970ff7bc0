package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver means this can only be called inside a Row-scoped slot, such as a
 * button's.
 */
@Composable
private fun RowScope.reloadContent() {
    Text(text = "重新加载")
}

@Composable
private fun RowScope.loadMoreContent() {
    Text(text = "加载更多")
}
