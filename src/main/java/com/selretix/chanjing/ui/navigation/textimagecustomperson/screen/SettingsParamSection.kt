/*
 * Renders one settings parameter either as a titled strip of selectable option chips or, when
 * useDefaultRatio is set, as a fixed read-only row with no options. Selection is driven entirely
 * by the caller: the chip whose value equals selectedValue is highlighted, and taps report that
 * option's value through onValueChange without keeping local state. With more than four options
 * the chips go in a LazyRow, and a LaunchedEffect scrolls it to center the selected chip. With
 * four or fewer, the chips share the width equally in a plain Row.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import kotlinx.coroutines.flow.first

private val labelColor: Color = Color(0xFFF7F8FA)

/**
 * Used for the section title and for the labels of disabled options.
 */
private val errorColor: Color = Color(0xFF9EA3AD)

private val accentColor: Color = Color(0xFFD3433E)


private val aspectRatioRegex: Regex = Regex("(\\d+(?:\\.\\d+)?)\\s*[:/xX]\\s*(\\d+(?:\\.\\d+)?)")

@Composable
internal fun SettingsParamSection(
    paramKey: String,
    title: String,
    options: List<AigcModel.DynamicOption>,
    selectedValue: AigcModel.ParamValue,
    useDefaultRatio: Boolean,
    enabled: Boolean,
    isOptionEnabled: (AigcModel.DynamicOption) -> Boolean,
    onValueChange: (AigcModel.ParamValue) -> Unit,
) {
    if (useDefaultRatio) {
        // The ratio is fixed: show the system default instead of selectable options
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("\u56fe\u7247\u6bd4\u4f8b", modifier = Modifier.weight(1f), color = labelColor, fontSize = 14.sp)
            Text("9:16 \u7ad6\u7248", color = labelColor, fontSize = 14.sp)
            Text("\u7cfb\u7edf\u9ed8\u8ba4", color = labelColor.copy(alpha = 0.32f), fontSize = 12.sp)
        }
        // Returning here means no list state, scroll effect or option chips are created while the
        // ratio is fixed.
        return
    }

    val listState = rememberLazyListState()
    // Recomputed only when options or selectedValue change. It is -1 when no option's value equals
    // selectedValue, which makes the scroll effect below do nothing.
    val selectedIndex = remember(options, selectedValue) {
        options.indexOfFirst { it.value == selectedValue }
    }
    // Five or more options scroll horizontally. Up to four are laid out with equal weights so they
    // fill the width.
    val isScrollable = options.size > 4
    if (isScrollable) {
        // Keyed on paramKey, so switching to another parameter resets it and the first positioning
        // for that parameter jumps instead of animating.
        var hasInitialScrolled by remember(paramKey) { mutableStateOf(false) }
        // Restarts whenever the parameter, the selected index or the option count changes,
        // cancelling any scroll still running.
        LaunchedEffect(paramKey, selectedIndex, options.size) {
            if (selectedIndex < 0) return@LaunchedEffect
            // Suspends until the LazyRow has been laid out with a nonzero width, so the centering
            // math never uses a zero viewport.
            val viewportSize = snapshotFlow { listState.layoutInfo.viewportSize.width }.first { it > 0 }
            val itemSize = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == selectedIndex }?.size
                ?: run {
                    // Bring the item into view so its size can be measured
                    listState.scrollToItem(selectedIndex)
                    // If the item is still not visible after the jump, its size falls back to 0,
                    // so its start edge is centered instead of the whole item.
                    listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == selectedIndex }?.size ?: 0
                }
            // Center the selected option inside the viewport
            val offset = -((viewportSize - itemSize) / 2)
            // The offset puts the item's start (viewport − item) / 2 px from the left edge. For
            // example, a 1000 px viewport and a 200 px item give an offset of -400, so the item
            // spans 400–600. The flag is read before being set, so only later runs animate.
            val animate = hasInitialScrolled
            hasInitialScrolled = true
            if (!animate) {
                listState.scrollToItem(selectedIndex, offset)
            } else {
                listState.animateScrollToItem(selectedIndex, offset)
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.height(24.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(title, color = errorColor, fontSize = 14.sp, lineHeight = 20.sp)
        }
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White.copy(alpha = 0.04f)),
        ) {
            // Shared chip renderer, so both layouts style chips and handle clicks the same way.
            // The caller passes the modifier: Row chips get equal weight, while LazyRow chips size
            // to their text.
            val optionItem: @Composable (AigcModel.DynamicOption, Modifier) -> Unit = { option, itemModifier ->
                val optionEnabled = enabled && isOptionEnabled(option)
                val isSelected = option.value == selectedValue
                Box(
                    modifier = itemModifier
                        .clip(cardShape)
                        .background(if (isSelected) Color.White.copy(alpha = 0.12f) else Color.Transparent)
                        .clickable(enabled = optionEnabled) { onValueChange(option.value) }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        option.value.toString(),
                        color = if (optionEnabled) labelColor else errorColor,
                        fontSize = 14.sp,
                    )
                }
            }
            if (isScrollable) {
                // Shares listState with the effect above, which reads layoutInfo only after this
                // list has been measured.
                LazyRow(
                    state = listState,
                    contentPadding = PaddingValues(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    items(options) { option ->
                        optionItem(option, Modifier)
                    }
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // weight(1f) splits the width evenly among the chips.
                    options.forEach { option ->
                        optionItem(option, Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
