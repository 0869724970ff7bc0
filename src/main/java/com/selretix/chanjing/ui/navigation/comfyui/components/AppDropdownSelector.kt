/*
 * Shows a full-screen overlay with a grid of app cards and reports taps back through AppScreenItf.
 * The caller owns the `expanded` flag, and this code never changes it. ComfyuiRp supplies the list
 * in appListV2 and the current app id in appV2. Both are collected inside the card. A tap on a
 * card calls onAppSelected with that item. A tap anywhere else in the overlay calls onRefresh.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.theme.Background_080C14

/**
 * 应用下拉选择器：展示 appListV2，点击卡片回调选中。
 */
@Composable
fun AppDropdownSelector(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    rp: ComfyuiRp,
    itf: AppScreenItf
) {
    // The dim backdrop sits outside AnimatedVisibility, so it appears and disappears at once
    // instead of fading with the card. It uses its own full-size modifier rather than the
    // caller's. It has no click handler, because taps are caught by the full-size clickable Box
    // inside the animated content.
    if (expanded) {
        // 蒙版
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.8f))
        )
    }
    // The caller's modifier applies only to this animated container. Enter and exit each pair a
    // 200ms fade with a 300ms vertical expand or shrink, so the fade ends before the size change
    // does.
    AnimatedVisibility(
        modifier = modifier,
        visible = expanded,
        enter = fadeIn(tween(200)) + expandVertically(tween(300)),
        exit = fadeOut(tween(200)) + shrinkVertically(tween(300))
    ) {
        // Any tap in this full-size area that the card does not consume calls itf.onRefresh.
        // Whether the dropdown then closes depends on what that callback does with `expanded`.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable { itf.onRefresh() }, contentAlignment = Alignment.TopStart
        ) {
            // The card is pushed down by 56dp plus the status bar inset. Its empty tap detector
            // consumes taps on gaps and padding.
            ElevatedCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 56.dp)
                    .statusBarsPadding()
                    // Swallows clicks so they don't reach the backdrop
                    .pointerInput(Unit) { detectTapGestures { } },
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.elevatedCardColors(containerColor = Background_080C14),
                elevation = CardDefaults.elevatedCardElevation(
                    defaultElevation = 0.dp
                )
            ) {
                // collectAsStateWithLifecycle stops collecting while the lifecycle is below
                // STARTED. Each new list it emits rebuilds the grid items.
                val appList by rp.appListV2.collectAsStateWithLifecycle()

                // appV2 holds an id that is compared with each item's id. A null value means no
                // card shows the badge.
                val app by rp.appV2.collectAsStateWithLifecycle()
                // The grid always uses three columns. Once its content is taller than 418dp, it
                // scrolls instead of growing.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 418.dp),
                    contentPadding = PaddingValues(12.dp, 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Items are given without keys, so each slot is tracked by position. The null
                    // check runs before `app!!`, so the assertion cannot throw. For example, if
                    // appV2 is 5, only the item with id 5 gets the badge.
                    items(appList) { item ->
                        AppDropdownItem(
                            item = item,
                            selected = app != null && item.id == app!!,
                            itf = itf
                        )
                    }

                }
            }
        }
    }
}


/**
 * Draws one fixed 109×102dp tile with the cover above the name and an optional badge. Tapping the
 * tile passes the whole ComfyApp to onAppSelected.
 */
@Composable
private fun AppDropdownItem(
    modifier: Modifier = Modifier,
    item: ComfyApp,
    selected: Boolean,
    itf: AppScreenItf
) {
    // The background is white at 6% alpha on a 12dp rounded shape.
    Box(
        modifier = Modifier
            .size(width = 109.dp, height = 102.dp)
            .background(
                shape = RoundedCornerShape(12.dp),
                color = Color.White.copy(0.06f)
            )
            .clickable{
                // Only the item is forwarded. Collapsing the dropdown or updating appV2 is left to
                // the callback.
                itf.onAppSelected(item)
            },
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The cover takes 53dp of the 94dp left inside the 4dp padding, which leaves about
            // 41dp for the name.
            LazyImage(
                item.cover,
                Modifier
                    .fillMaxWidth()
                    .height(53.dp)
                    .clip(RoundedCornerShape(6.dp))
            )
            // This Box fills the remaining height so the name is centred in it. Names longer than
            // two lines are cut with an ellipsis.
            Box(modifier = Modifier.fillMaxSize()) {
                Text(
                    item.name,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }

        // The badge is declared after the Column, so it draws on top of the tile's top-end corner.
        // Only its bottom-start corner is square.
        if (selected) {
            Box(
                modifier = Modifier
                    .size(width = 30.dp, height = 19.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 8.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 8.dp
                        )
                    )
                    .background(Color(0xFFFF7752))
                    .align(Alignment.TopEnd), contentAlignment = Alignment.Center
            ) {
                // The label is a literal string rather than a resource. TextStyle.Default keeps
                // theme typography off it apart from the given colour and size.
                Text("当前", color = Color.White, fontSize = 11.sp, style = TextStyle.Default)
            }
        }


    }
}
