/*
 * Shows a drop-down sheet of media tags over a dimmed scrim, grouped under their parent tags in a
 * three-column grid, with reset and confirm buttons below. The `show` flag drives a slide and fade
 * animation and a delayed unmount, so the sheet stays composed while it animates out. Tag taps
 * edit a local copy of the selection, and only the confirm button hands that copy to
 * `onSelectionChange`. A scrim tap calls `onDismiss` without reporting the local edits.
 */
package com.selretix.chanjing.ui.navigation.material

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.db.pojo.common.ParentMediaTags
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.material.audioman.PDVoiceFilterBtn
import com.selretix.chanjing.ui.navigation.mine.toDp
import com.selretix.chanjing.ui.theme.Background_080C14
import kotlinx.coroutines.delay

/**
 * The caller owns both visibility and the committed selection, so it must flip `show` to hide the
 * sheet after a confirm or a dismiss.
 */
@Composable
fun MaterialTagFilterOverlay(
    show: Boolean,
    parentTags: List<ParentMediaTags>,
    mediaTags: List<MediaTag>,
    selectedTags: Set<String>,
    onSelectionChange: (Set<String>) -> Unit,
    onDismiss: () -> Unit
) {
    // Starts equal to `show`, so a first composition with `show` false renders nothing. After a
    // hide it stays true until the effect below clears it.
    var keepMounted by remember { mutableStateOf(show) }
    // Working copy of the selection; edits here are discarded unless confirm is tapped before the
    // next open or hide resets it.
    var localSelected by remember { mutableStateOf(selectedTags) }

    // Keyed on `show`, so each toggle cancels the previous run. Reopening during the 260 ms wait
    // therefore cancels the pending unmount.
    LaunchedEffect(show) {
        // On every open, reload the caller's selection so unconfirmed edits from a previous
        // session do not reappear.
        if (show) {
            keepMounted = true
            localSelected = selectedTags
            return@LaunchedEffect
        }
        // Already unmounted while hidden, for example on a first composition with `show` false:
        // only sync the selection, with no delay.
        if (!keepMounted) {
            localSelected = selectedTags
            return@LaunchedEffect
        }
        // Keep the overlay mounted until the exit animation has finished.
        delay(260)
        if (!show) keepMounted = false
        localSelected = selectedTags
    }

    // Nothing below is composed while unmounted, so the animations start fresh on the next mount.
    if (!keepMounted) return

    // Receives the negated measured height of the sheet from onSizeChanged and drives the hidden offset target.
    // It holds -5000 until the first measurement.
    val dragOffset = remember { mutableIntStateOf(-5000) }
    // When hidden, the target is the sheet's negated height. For example, a sheet measured at 600
    // px targets `toDp(-600)`, sliding up by exactly its own height. The -5000 start keeps it far
    // above view before any measurement.
    val offset by animateDpAsState(
        targetValue = if (show) 0.dp else toDp(dragOffset.intValue),
        animationSpec = tween(durationMillis = 260, easing = FastOutSlowInEasing),
        label = "filterAnim"
    )
    // Fades the black scrim between 0.8 and fully transparent, in step with the slide.
    val scrimAlpha by animateFloatAsState(
        targetValue = if (show) 0.8f else 0f,
        animationSpec = tween(durationMillis = 260, easing = FastOutSlowInEasing),
        label = "filterScrimAlpha"
    )

    if (keepMounted) {
        // Full-screen scrim. A tap only dismisses while `show` is true, so taps during the exit
        // animation do not call `onDismiss` again.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Intercepts horizontal drags so they don't reach the content below.
                    detectHorizontalDragGestures { _, _ -> }
                }
                .background(Color.Black.copy(alpha = scrimAlpha))
                .throttleClickable { if (show) onDismiss() }
        )
    }

    // Sheet container pinned to the top. `onSizeChanged` feeds its height back into `dragOffset`,
    // so the hidden target tracks content changes.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .offset(y = offset)
            .onSizeChanged { dragOffset.intValue = -it.height }
            .graphicsLayer { clip = true },
    ) {
        // Pairs each parent, in `parentTags` order, with its children matched by `pId`. A parent
        // without children still gets a header and an empty list. Tags whose `pId` matches no
        // parent are not shown. The pairing is recomputed only when either list changes.
        val groups = remember(parentTags, mediaTags) {
            val grouped = mediaTags.groupBy { it.pId }
            parentTags.map { parent -> parent to (grouped[parent.id] ?: emptyList()) }
        }

        val gridState = rememberLazyGridState()
        // True once the grid cannot scroll further, which includes content short enough not to
        // scroll at all.
        val reachedEnd by remember(gridState) {
            derivedStateOf { !gridState.canScrollForward }
        }
        // Drives the bottom fade mask: visible while more content lies below, faded out over 180
        // ms at the end.
        val maskAlpha by animateFloatAsState(
            targetValue = if (reachedEnd) 0f else 1f,
            animationSpec = tween(durationMillis = 180),
            label = "materialTagMaskAlpha"
        )

        BoxWithConstraints {
            // Caps the sheet at 75% of the available height; for an 800 dp space that is 600 dp.
            val sheetMaxHeight = maxHeight * 0.75f
            // The no-ripple empty click handler gives the sheet its own tap target, so taps on
            // blank sheet areas are handled here rather than by the scrim behind it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = sheetMaxHeight)
                    .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 12.dp, bottomEnd = 12.dp))
                    .background(Background_080C14)
                    .clickable(
                        interactionSource = null,
                        indication = null
                    ) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A non-filling weight lets the grid shrink under the height cap so the buttons
                // stay visible, without stretching when the tags are few.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, false)
                        .padding(horizontal = 14.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier.fillMaxSize(),
                        state = gridState,
                        contentPadding = PaddingValues(bottom = 12.dp)
                    ) {
                        // Each group adds a full-width header item followed by its tag cells.
                        groups.forEach { (parent, tags) ->
                            item(span = { GridItemSpan(this.maxLineSpan) }) {
                                Text(
                                    text = parent.name,
                                    color = Color(0xFF75787E),
                                    fontSize = 13.sp,
                                    lineHeight = 24.sp,
                                    fontWeight = FontWeight.Normal
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                            }

                            items(tags) { tag ->
                                val selected = localSelected.contains(tag.id)
                                // Fixed 119×48 dp cells; the padding leaves 5 dp side gaps and 12
                                // dp below each row.
                                PDVoiceFilterBtn(
                                    tag.name,
                                    selected,
                                    Modifier
                                        .size(119.dp, 48.dp)
                                        .padding(start = 5.dp, end = 5.dp, bottom = 12.dp)
                                ) {
                                    // Tapping a selected tag removes it. Tapping an unselected tag
                                    // first removes every tag of the same group, making each group
                                    // single-choice. For example, group {a,b,c} with selection
                                    // {a,x}: tapping b gives {x,b}.
                                    localSelected = if (selected) {
                                        localSelected - tag.id
                                    } else {
                                        val sameGroupIds = tags.map { it.id }.toSet()
                                        (localSelected - sameGroupIds) + tag.id
                                    }
                                }
                            }
                        }
                    }

                    // Gradient overlay at the bottom of the grid area, from transparent to the
                    // sheet colour, hinting that more tags lie below.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .height(60.dp)
                            .graphicsLayer { alpha = maskAlpha }
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(Background_080C14.copy(alpha = 0f), Background_080C14)
                                )
                            )
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Clears only the local copy; the caller sees nothing until confirm is tapped.
                    Box(
                        modifier = Modifier
                            .size(width = 96.dp, height = 40.dp)
                            .border(1.dp, Color(0xFF2F3139), RoundedCornerShape(8.dp))
                            .clickable(
                                interactionSource = null,
                                indication = null
                            ) { localSelected = emptySet() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "重置",
                            color = Color(0xFFF7F8FA),
                            fontSize = 14.sp,
                            lineHeight = 14.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1
                        )
                    }

                    Spacer(modifier = Modifier.width(12.dp))

                    // Reports the local selection but does not hide the sheet itself; the caller
                    // is expected to set `show` false.
                    Box(
                        modifier = Modifier
                            .height(40.dp)
                            .weight(1f, fill = true)
                            .throttleClickable { onSelectionChange(localSelected) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "确定",
                            color = Color(0xFFF7F8FA),
                            fontSize = 14.sp,
                            lineHeight = 14.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1
                        )
                    }
                }
                // Bottom gap between the buttons and the rounded lower edge of the sheet.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
