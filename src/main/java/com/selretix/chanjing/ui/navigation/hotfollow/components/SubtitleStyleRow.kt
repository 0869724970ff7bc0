/*
 * Shows a horizontal, scrollable row of subtitle style choices and a tab bar for switching style
 * groups. SubtitleStyleRow builds its items in a fixed order: a "disabled" entry, then an optional
 * "custom" entry taken from the edit state, then one entry per preset. The caller-supplied
 * selectedKey decides which item is highlighted, and the row scrolls to it when it is off screen.
 * Clicks only call the given callbacks, so the caller must update selectedKey for the highlight to
 * move. SubtitleStyleTabs draws every tab entry and marks the current one with brighter text and
 * an underline.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleStylePreset
import com.selretix.chanjing.ui.navigation.hotfollow.proto.normalizeColor
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextSecondary_75787E

@Composable
internal fun SubtitleStyleRow(
    state: HotFollowSubtitleEditState,
    showCustom: Boolean,
    rowIndex: Int,
    selectedKey: String,
    presets: List<HotFollowSubtitleStylePreset>,
    onDisabled: () -> Unit,
    onCustom: () -> Unit,
    onPresetSelected: (HotFollowSubtitleStylePreset) -> Unit,
) {
    // Rebuilt only when state, showCustom or presets change. Item order sets the scroll index:
    // with showCustom true and three presets, the keys are disabled, custom, preset_0, preset_1
    // and preset_2, so "preset_1" sits at index 3, or at index 2 without custom.
    val rowItems = remember(state, showCustom, presets) {
        buildList {
            add(SubtitleStyleRowItem(key = "disabled", config = null, preset = null))
            if (showCustom) {
                add(SubtitleStyleRowItem(key = "custom", config = state.toSubtitleConfig(), preset = null))
            }
            // Preset keys come from list position, so reordering presets changes which preset a
            // given selectedKey points to.
            presets.forEachIndexed { index, preset ->
                add(
                    SubtitleStyleRowItem(
                        key = "preset_$index",
                        config = HotFollowSubtitleConfig(
                            color = preset.color.normalizeColor(),
                            // A preset without a stroke gets a fully transparent border colour
                            strokeColor = if (preset.strokeWidth == 0) "#00000000" else preset.strokeColor.normalizeColor(),
                            strokeWidth = preset.strokeWidth,
                            backgroundColor = preset.backgroundColor.normalizeColor(),
                        ),
                        preset = preset,
                    ),
                )
            }
        }
    }
    val rowState = rememberLazyListState()
    // This is -1 when selectedKey matches no item, for example "custom" while showCustom is false.
    val selectedIndex = remember(rowItems, selectedKey) {
        rowItems.indexOfFirst { it.key == selectedKey }
    }

    // Reruns whenever the selection changes. An unknown key leaves the scroll position as it is.
    LaunchedEffect(selectedIndex, selectedKey) {
        if (selectedIndex < 0) {
            return@LaunchedEffect
        }
        // Wait one frame so the layout info reflects the current items
        withFrameNanos { }
        // Checks the visible items reported by the last layout, so a partly visible item counts as
        // visible and is not scrolled again.
        val isVisible = rowState.layoutInfo.visibleItemsInfo.any { it.index == selectedIndex }
        if (!isVisible) {
            rowState.animateScrollToItem(selectedIndex)
        }
    }

    LazyRow(
        state = rowState,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keys must be unique within a lazy list. The fixed "disabled" and "custom" keys and the
        // indexed preset keys keep them distinct, and they also let Compose keep each item's state
        // when the list changes.
        itemsIndexed(
            rowItems,
            key = { _, item -> item.key },
        ) { index, item ->
            val isSelected = selectedKey == item.key
            // The branch is chosen by the key string, so these literals must match the keys built
            // above.
            when (item.key) {
                "disabled" -> {
                    // The outer horizontal padding is applied before clip and clickable, so the
                    // 4dp gap around the pill is neither rounded nor clickable. The inner padding
                    // sits inside the click area.
                    Box(
                        modifier = Modifier
                            .height(40.dp)
                            .padding(horizontal = 4.dp)
                            .clip(RoundedCornerShape(22.dp))
                            .clickable(onClick = onDisabled)
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "禁用",
                            style = MaterialTheme.typography.labelLarge.copy(
                                color = if (isSelected) Color.White else TextSecondary_75787E,
                                fontSize = 14.sp,
                            ),
                        )
                    }
                }

                "custom" -> {
                    // Uses the same modifier order as the disabled pill, with tighter inner
                    // padding to fit the preview card beside the label.
                    Row(
                        modifier = Modifier
                            .height(40.dp)
                            .padding(horizontal = 4.dp)
                            .clip(RoundedCornerShape(22.dp))
                            .clickable(onClick = onCustom)
                            .padding(horizontal = 6.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Reads the live edit state again, so the preview follows the current
                        // custom values. The card gets the same onCustom callback as the
                        // surrounding row.
                        SubtitleStyleCard(
                            config = state.toSubtitleConfig(),
                            selected = isSelected,
                            onClick = onCustom,
                        )
                        Text(
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp),
                            text = "+自定义",
                            style = MaterialTheme.typography.labelLarge.copy(fontSize = 14.sp),
                        )
                    }
                }

                else -> {
                    // Only "preset_" items reach this branch, and each one is built with a
                    // non-null config and preset.
                    SubtitleStyleCard(
                        config = item.config!!,
                        selected = isSelected,
                    ) {
                        // Passes the original preset, not the normalized config, so the caller
                        // receives the unmodified preset values.
                        onPresetSelected(item.preset!!)
                    }
                }
            }
        }
    }
}

/**
 * Shows one clickable column per tab. Selection is held by the caller through tab and
 * onTabSelected.
 */
@Composable
internal fun SubtitleStyleTabs(
    tab: HotFollowSubtitleStyleTab,
    onTabSelected: (HotFollowSubtitleStyleTab) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Iterates the enum entries in declaration order, so the tabs appear in that order.
        HotFollowSubtitleStyleTab.entries.forEach { item ->
            Column(
                modifier = Modifier
                    .clickable { onTabSelected(item) }
                    .padding(horizontal = 16.dp)
                    .height(40.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Takes the column height left after the 2dp underline, so the title is centred in
                // the remaining 38dp.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = item.title,
                        style = TextStyle.Default.copy(
                            color = if (tab == item) TextImportant_F7F8FA else TextSecondary_75787E,
                            fontSize = 14.sp,
                        ),
                    )
                }
                // Underline indicator, visible only for the selected tab
                Box(
                    modifier = Modifier
                        .width(28.dp)
                        .height(2.dp)
                        .background(
                            color = if (tab == item) TextImportant_F7F8FA else Color.Transparent,
                            shape = RoundedCornerShape(50),
                        ),
                )
            }
        }
    }
}
