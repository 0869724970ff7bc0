/*
 * Renders one horizontally scrollable row of small rounded chips. The first chip calls onRefresh,
 * and after it comes one chip per preset, in list order, that passes that preset to onSelect.
 * Apart from its scroll position the function keeps no state, so the caller owns the list and
 * decides what refreshing or selecting does.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImagePromptPreset
import com.selretix.chanjing.ui.theme.btnBgSecondColor

/**
 * Shared by the refresh text, the refresh icon tint and every preset label so all chips use one
 * foreground colour.
 */
private val labelColor = Color(0xFFF7F8FA)

@Composable
internal fun PromptPresetToolbar(
    list: List<TextImagePromptPreset>,
    onRefresh: () -> Unit,
    onSelect: (TextImagePromptPreset) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the scroll offset survives recomposition when the chips together are wider
    // than the available width.
    val scrollState = rememberScrollState()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Drawn before the presets and independent of list, so the refresh action stays reachable
        // even when list is empty.
        Row(
            modifier = Modifier
                .height(24.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(btnBgSecondColor)
                .clickable(onClick = onRefresh)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "试一试",
                color = labelColor,
                fontSize = 12.sp,
                maxLines = 1
            )
            // The tint recolours the drawable with labelColor so the icon matches the text beside
            // it.
            LazyImage(
                model = R.drawable.refresh_like_community,
                modifier = Modifier.size(13.dp),
                contentDescription = "换一批",
                colorFilter = ColorFilter.tint(labelColor),
                shimmer = false
            )
        }
        // An empty list leaves only the refresh chip, and equal presets each still get their own
        // chip.
        list.forEach { item ->
            val preset = item
            // Keyed on both preset and onSelect, so recomposition with the same pair reuses the
            // handler, while a new onSelect produces a handler that calls it.
            val onClick = remember(preset, onSelect) { { onSelect(preset) } }
            Box(
                modifier = Modifier
                    .height(24.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(btnBgSecondColor)
                    .clickable(onClick = onClick)
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // One line keeps each chip within the fixed 24.dp height instead of letting long
                // labels wrap.
                Text(
                    text = preset.label,
                    color = labelColor,
                    fontSize = 12.sp,
                    maxLines = 1
                )
            }
        }
    }
}
