/*
 * Renders an audio tag filter panel. AudioTagDialog collects parent groups, tags and the applied
 * tag ids from rp, then passes them to TagSelectionPanelContent. That panel lists each parent
 * group with its tags in a three-column chip grid. Tapping chips edits a local draft of selected
 * ids that keeps at most one tag per group; the draft starts from the applied set and is rebuilt
 * whenever that set changes. Only the confirm button sends the draft out, through itf.onConfirm.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.db.pojo.common.ParentMediaTags
import com.selretix.chanjing.nav.AudioTagFilterCheck
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.components.buttonBackground

/**
 * Picks light or dark colours from check.isDarkTheme and subscribes to rp's three lists with
 * lifecycle awareness. It then builds the callbacks the panel needs and forwards only confirm and
 * dismiss to itf.
 */
@Composable
fun AudioTagDialog(
    check: AudioTagFilterCheck,
    rp: AudioRp,
    itf: AudioTagDialogItf
) {
    val isDarkTheme = check.isDarkTheme
    // Keyed on the theme flag, so the appearance object is chosen again only when the theme flips,
    // not on every recomposition.
    val appearance = remember(isDarkTheme) {
        if (isDarkTheme) DarkAppearance else LightAppearance
    }
    // These recompose the panel whenever rp emits. A new selectedFilterTags value also replaces
    // the panel's local draft, because the draft is remembered with that set as its key.
    val filterParentTags by rp.filterParentTags.collectAsStateWithLifecycle()
    val filterTags by rp.filterTags.collectAsStateWithLifecycle()
    val selectedFilterTags by rp.selectedFilterTags.collectAsStateWithLifecycle()
    val tagPanel = appearance.tagPanel

    // Does nothing, so a chip tap only changes the panel's local draft and sends nothing to rp or
    // itf.
    val onTagClick: (String) -> Unit = { _: String -> }

    // Also does nothing, so the panel's reset button only empties the local draft. The empty set
    // reaches the caller only if confirm is then pressed.
    val onClose: () -> Unit = {}
    val onConfirm: (Set<String>) -> Unit = { selectedTagIds: Set<String> ->
        itf.onConfirm(selectedTagIds)
    }
    // Reset confirms an empty filter set.
    val onReset: () -> Unit = {
        itf.onConfirm(emptySet<String>())
    }
    // Passes dismissal straight to itf, with no selection attached.
    val onDismiss: () -> Unit = {
        itf.onDismiss()
    }

    //标签选择面板，包含标签分组列表与底部操作按钮，不负责弹窗容器和关闭逻辑
    TagSelectionPanelContent(
        filterParentTags = filterParentTags,
        filterTags = filterTags,
        selectedFilterTags = selectedFilterTags,
        appearance = tagPanel,
        onTagClick = onTagClick,
        onClose = onClose,
        onConfirm = onConfirm,
        onReset = onReset,
        onDismiss = onDismiss,
    )
}

/**
 * 标签列表分组，固定网格，左对齐
 *
 * @param tags 标签列表
 * @param selectedTagIds 已选中的标签id
 * @param appearance 面板外观
 * @param onTagClick 标签点击回调
 */
@Composable
fun TagChipGrid(
    tags: List<MediaTag>,
    selectedTagIds: Set<String>,
    appearance: AudioTagPanelAppearance,
    onTagClick: (MediaTag) -> Unit,
) {
    // Lays the tags out in fixed rows of three, left aligned, with 12 dp between rows.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each chip takes weight 1f, so every chip in a row gets an equal third of the width.
        tags.chunked(3).forEach { rowItems ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                rowItems.forEach { item ->
                    TagFilterBtn(
                        text = item.name,
                        isSelected = selectedTagIds.contains(item.id),
                        appearance = appearance,
                        modifier = Modifier
                            .weight(1f)
                            .height(36.dp),
                        onClick = rememberThrottleClick { onTagClick(item) })
                }
                // Pads a short last row with empty weighted spacers so its chips keep the same
                // width as chips in full rows. For example, 7 tags give rows of 3, 3 and 1, and
                // the last row gets 2 spacers, so its single chip still takes a third of the
                // width. An empty tag list gives no rows.
                repeat(3 - rowItems.size) {
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .height(36.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws one rounded chip whose colours and font weight follow isSelected. Taps go through
 * throttleClickable.
 */
@Composable
fun TagFilterBtn(
    text: String,
    isSelected: Boolean,
    appearance: AudioTagPanelAppearance,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Selection changes only the colours here. The chip's size comes from the caller's modifier.
    val bgColor = if (isSelected) appearance.selectedChipBackground else appearance.chipBackground
    val textColor = if (isSelected) appearance.selectedChipText else appearance.chipText
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(color = bgColor)
            .throttleClickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The label stays on one line without wrapping. basicMarquee scrolls text that is wider
        // than the chip instead of cutting it off.
        Text(
            modifier = Modifier.basicMarquee(),
            color = textColor,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Clip,
            text = text
        )
    }
}

/**
 * 标签列表板块
 */
@Composable
fun TagSelectionPanelContent(
    filterParentTags: List<ParentMediaTags>,
    filterTags: List<MediaTag>,
    selectedFilterTags: Set<String>,
    appearance: AudioTagPanelAppearance,
    onTagClick: (String) -> Unit,
    onClose: () -> Unit,
    onConfirm: (Set<String>) -> Unit,
    onReset: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The local draft of selected ids. Keying remember on selectedFilterTags throws away
    // unconfirmed taps whenever the applied set from upstream changes.
    val mutableSelectedFilterTags = remember(selectedFilterTags) {
        mutableStateOf(selectedFilterTags)
    }
    // Builds a map from pId to tags. Each parent group later looks up its tags by its own id, so
    // tags whose pId matches no listed parent are never shown.
    val groupedMediaTags = remember(filterTags) {
        filterTags.groupBy { it.pId }
    }
    val listState = rememberLazyListState()
    // derivedStateOf turns the scroll position into a single boolean. Recomposition then happens
    // only when the list reaches or leaves its end, not on every scroll offset.
    val filterScrollToBottom by remember(listState) {
        derivedStateOf {
            !listState.canScrollForward
        }
    }
    // Fades the bottom gradient out over 180 ms once the list can no longer scroll forward, so it
    // stops covering the last chips. It fades back in when scrolling up.
    val maskAlpha by animateFloatAsState(
        targetValue = if (filterScrollToBottom) 0f else 1f,
        animationSpec = tween(180),
        label = "tagDialogMaskAlpha"
    )
    // Used to cap the panel at 85% of the screen height. A long tag list then scrolls inside the
    // panel instead of pushing the buttons off screen.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Rounded top corners and navigation-bar padding suit a panel anchored to the bottom edge. The
    // list box below takes weight 1f so the 68 dp button row always keeps its space.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = screenHeight * 0.85f)
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(appearance.surface)
            .navigationBarsPadding()
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 标签列表，可滚动
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 14.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The 20 dp bottom content padding lets the last group scroll clear of the gradient
            // mask.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // One item per parent group, in the order rp provides. A group with no matching
                // tags still shows its title, above an empty grid.
                items(filterParentTags) { parentTag ->
                    val filtersInGroup = groupedMediaTags[parentTag.id].orEmpty()
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            modifier = Modifier,
                            color = appearance.sectionTitle,
                            fontSize = 13.sp,
                            lineHeight = 24.sp,
                            fontWeight = FontWeight.Normal,
                            text = parentTag.name
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        TagChipGrid(
                            tags = filtersInGroup,
                            selectedTagIds = mutableSelectedFilterTags.value,
                            appearance = appearance,
                            onTagClick = { tag ->
                                onTagClick(tag.id)
                                // 同组标签单选：选中新标签时移除同组其它已选标签
                                val groupTagIds = filtersInGroup.map { it.id }.toSet()
                                if (mutableSelectedFilterTags.value.contains(tag.id)) {
                                    // The tag is already selected, so tapping it again deselects
                                    // it. Other groups' selections are untouched.
                                    mutableSelectedFilterTags.value =
                                        mutableSelectedFilterTags.value - tag.id
                                } else {
                                    // Removes every id of this group, then adds the tapped one, so
                                    // each group holds at most one selection. With group {a,b,c}
                                    // and draft {a,x}, tapping b gives {x,b}; tapping b again
                                    // gives {x}.
                                    mutableSelectedFilterTags.value =
                                        mutableSelectedFilterTags.value - groupTagIds + tag.id
                                }
                            }
                        )
                    }
                }
            }
            // 过渡蒙层
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(60.dp)
                    .graphicsLayer { alpha = maskAlpha }
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                appearance.surface.copy(alpha = 0f),
                                appearance.surface.copy(alpha = 1f),
                            )
                        )
                    )
            )
        }

        // Fixed-height footer holding a 96 dp reset button followed by a confirm button that fills
        // the remaining width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp)
                .padding(horizontal = 13.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Clicking gives no ripple, because both the interaction source and the indication are
            // null.
            Box(
                modifier = Modifier
                    .size(width = 96.dp, height = 40.dp)
                    .border(
                        width = 1.dp,
                        color = appearance.resetBorder,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable(interactionSource = null, indication = null) {
                        // Empties only the local draft. The onClose passed by AudioTagDialog does
                        // nothing, so the applied filter changes only after confirm.
                        mutableSelectedFilterTags.value = emptySet()
                        onClose()
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    color = appearance.resetText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    text = "重置"
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Sends whatever the draft holds at tap time, including an empty set after reset.
            // Rapid repeated taps are throttled.
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f)
                    .buttonBackground(true)
                    .throttleClickable { onConfirm(mutableSelectedFilterTags.value) },
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    color = appearance.confirmText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    text = "确定"
                )
            }
        }
    }
}
