/*
 * Renders a picker for creative reference materials in Compose: an adaptive grid of square
 * thumbnails showing selection order, video duration and per-item loading, plus a horizontal strip
 * of already-picked items with remove buttons. The grid holds no state of its own. The caller
 * passes items, the selected list, loading ids, the error and the load-more flag, and gets clicks,
 * load-more and retry back through callbacks, so selection and paging live outside. Items are
 * matched across these inputs by their identity value. Both the grid and the strip draw images
 * through CreativeReferenceThumbnail.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.components

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind

/**
 * Draws every item as a square tile with a name caption, then at most one full-width footer row
 * for an error or a load-more button; nothing here changes selection, which the caller must do in
 * onItemClick and then pass back in selectedItems.
 */
@Composable
fun CreativeReferenceGrid(
    items: List<CreativeReference>,
    selectedItems: List<CreativeReference>,
    loadingIds: Set<String>,
    isLoadingMore: Boolean,
    onItemClick: (CreativeReference) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    errorMessage: String? = null,
    onRetry: (() -> Unit)? = null
) {
    // 1-based selection order keyed by identity
    val selectedIndex = selectedItems.mapIndexed { index, item -> item.identity to index + 1 }.toMap()
    // Adaptive columns fit as many 100dp-minimum cells as the width allows; e.g. 360dp wide leaves
    // 336dp after padding, and three cells with two 8dp gaps need 316dp while four need 424dp, so
    // three columns are used.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 100.dp),
        modifier = modifier,
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null order means the item is not selected; if selectedItems holds the same identity
        // twice, toMap keeps the later position, so the badge shows that number.
        items(items) { item ->
            val order = selectedIndex[item.identity]
            Column {
                // The border is drawn only for selected tiles, and clickable comes after clip so
                // the touch ripple stays inside the rounded shape.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White.copy(alpha = 0.06f))
                        .border(
                            width = if (order != null) 2.dp else 0.dp,
                            color = if (order != null) Color(0xFF77B7FF) else Color.Transparent,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickable { onItemClick(item) }
                        .semantics {
                            // Screen readers get the item name and the selected state, since the
                            // order badge and border are visual only.
                            contentDescription = "参考素材：${item.name}"
                            selected = order != null
                        }
                ) {
                    CreativeReferenceThumbnail(
                        item = item,
                        modifier = Modifier.fillMaxSize()
                    )
                    // The badge shows the 1-based position in selectedItems; e.g. the third
                    // selected item shows "3" in the top-end corner.
                    if (order != null) {
                        Text(
                            text = order.toString(),
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(5.dp)
                                .background(Color(0xFF77B7FF), CircleShape)
                                .padding(horizontal = 7.dp, vertical = 3.dp),
                            color = Color(0xFF080C14),
                            fontSize = 12.sp
                        )
                    }
                    if (item.kind == CreativeReferenceKind.VIDEO) {
                        // Durations are shown as minutes:seconds without wrapping into hours; e.g.
                        // 75 gives "1:15" and 3725 gives "62:05", while a null duration falls back
                        // to the text label.
                        val label = item.durationSeconds?.let {
                            val totalSeconds = it.toInt()
                            String.format("%d:%02d", totalSeconds / 60, totalSeconds % 60)
                        } ?: "视频"
                        Text(
                            text = label,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .background(Color.Black.copy(alpha = 0.65f))
                                .padding(4.dp),
                            color = Color.White,
                            fontSize = 11.sp
                        )
                    }
                    // The spinner overlays the thumbnail while the identity is in loadingIds,
                    // independent of whether the item is selected.
                    if (loadingIds.contains(item.identity)) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(24.dp),
                            color = Color(0xFF77B7FF),
                            strokeWidth = 2.dp
                        )
                    }
                }
                // The caption is limited to one line and ellipsized so long names do not change
                // row heights.
                Text(
                    text = item.name,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color(0xFFC9CDD4),
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The error footer takes precedence over load-more; while isLoadingMore is true and there
        // is no error, no footer is shown at all, and loading more happens only when the button is
        // tapped, never on scroll.
        if (errorMessage != null) {
            // maxLineSpan makes the footer occupy a whole row whatever the column count.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = errorMessage,
                        color = Color(0xFFFF9292),
                        fontSize = 12.sp
                    )
                    // Without an onRetry callback, only the error text is shown.
                    if (onRetry != null) {
                        TextButton(onClick = onRetry) {
                            Text("重试")
                        }
                    }
                }
            }
        } else if (!isLoadingMore) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                TextButton(
                    onClick = onLoadMore,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("加载更多")
                }
            }
        }
    }
}

/**
 * Shared by the grid and the strip; the caller's modifier sets size and clipping, and the item
 * name doubles as the image description.
 */
@Composable
fun CreativeReferenceThumbnail(
    item: CreativeReference,
    modifier: Modifier = Modifier
) {
    // A failed preview keeps whatever LazyImage draws on error (LazyImage takes no error callback;
    // its own request listener handles the result).
    LazyImage(
        model = item.preview,
        modifier = modifier,
        contentDescription = item.name,
    )
}

/**
 * Returns before composing anything when the list is empty, so no padded empty row takes space;
 * tapping remove only calls onRemove, and the tile stays until the caller drops it from items.
 */
@Composable
fun CreativeSelectedReferenceStrip(
    items: List<CreativeReference>,
    onRemove: (CreativeReference) -> Unit
) {
    if (items.isEmpty()) return
    LazyRow(
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each tile is a fixed 64dp square with the thumbnail filling it and the close button
        // layered on top.
        items(items) { item ->
            Box(
                modifier = Modifier.size(64.dp),
                contentAlignment = Alignment.TopStart
            ) {
                CreativeReferenceThumbnail(
                    item = item,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(6.dp))
                )
                // The translucent circular background keeps the white close icon visible over
                // light thumbnails.
                IconButton(
                    onClick = { onRemove(item) },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(28.dp)
                        .background(Color.Black.copy(alpha = 0.65f), CircleShape)
                ) {
                    // The icon's description names the item so each remove button is
                    // distinguishable to screen readers.
                    Icon(
                        painter = painterResource(id = R.drawable.x_close),
                        contentDescription = "移除${item.name}",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
