/*
 * Small composables for a paged grid's states: a centred spinner and an empty-list message used as
 * grid items, plus retry and load-more labels that go inside a Row.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Only a plain label with no click handling; as a RowScope extension it can only be called inside
 * a Row.
 */
@Composable
fun RowScope.errorRetry() {
    Text("加载失败，重试")
}


@Composable
fun LazyGridItemScope.loadingIndicator() {
    // Filling the width and centring the content keeps the 24dp spinner in the middle of its grid
    // cell, with 16dp of space on every side.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            strokeWidth = 2.dp
        )
    }
}


@Composable
fun RowScope.loadMore() {
    Text("加载更多")
}


@Composable
fun LazyGridItemScope.emptyMaterials() {
    // The 48dp above and below gives the empty message some height when there are no items.
    Text(
        text = "暂无素材",
        modifier = Modifier.padding(vertical = 48.dp),
        color = Color(0xFF75787E),
        fontSize = 14.sp
    )
}
