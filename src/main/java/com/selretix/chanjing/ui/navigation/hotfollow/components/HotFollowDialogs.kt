/*
 * Shared sheet-state sets, text styles and a colour palette sit beside a composable that draws a
 * three-way video duration picker. The picker takes the current DurationOption and reports taps
 * through onSelected without holding any selection state, so the caller must pass the new value
 * back for the highlight to move.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.navigation.hotfollow.proto.DurationOption
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextSecondary_75787E
import unnamed.CommonUtils

@OptIn(ExperimentalMaterial3Api::class)
@JvmField
val defaultSheetValues = setOf(SheetValue.Hidden, SheetValue.Expanded)
/**
 * Adds PartiallyExpanded for sheets that may rest half open.
 */
@OptIn(ExperimentalMaterial3Api::class)
val allSheetValues = setOf(SheetValue.Hidden, SheetValue.PartiallyExpanded, SheetValue.Expanded)
/**
 * The duration labels copy this style and override colour, size and weight per selection state.
 */
val bodyTextStyle =
    androidx.compose.ui.text.TextStyle.Default.copy(
        color = TextImportant_F7F8FA,
        fontSize = 15.sp,
        fontWeight = FontWeight(500)
    )
val captionTextStyle =
    androidx.compose.ui.text.TextStyle.Default.copy(
        color = TextSecondary_75787E,
        fontSize = 12.sp,
        fontWeight = FontWeight(400)
    )
/**
 * Unlike the other two styles, this one fixes lineHeight at 24.sp.
 */
val colorEntryTextStyle =
    androidx.compose.ui.text.TextStyle.Default.copy(
        color = TextImportant_F7F8FA,
        fontSize = 16.sp,
        fontWeight = FontWeight(500),
        lineHeight = 24.sp
    )

/**
 * Holds 48 six-digit "#RRGGBB" strings with no alpha channel, kept in display order.
 */
val colorPalette = listOf(
    "#FFFFFF", "#808080", "#ABABAB", "#303030", "#010101",
    "#F7FB42", "#B1FF01", "#48CEFF", "#F95BFF", "#FF4960",
    "#FEDE00", "#FFE5E3", "#FFD3E4", "#FF5F99", "#FF3DA1",
    "#D52884", "#B51B7D", "#8F1367", "#FAAFC6", "#FB84A4",
    "#FB7282", "#F75855", "#FE303C", "#BF2033", "#9A0033",
    "#FFAF9C", "#FFA080", "#FF8355", "#FF7427", "#C04C00",
    "#9E4000", "#F0DCB3", "#EED48B", "#FFDB73", "#FFD700",
    "#F8C100", "#CA8D00", "#D27800", "#FFFFE6", "#FAF174",
    "#E9FF01", "#D2E900", "#90D700", "#7F8908", "#767404",
    "#B2FFAC", "#87F380", "#03FF17"
)

/**
 * The caller owns the selected value; tapping a segment calls onSelected even when that segment is
 * already selected.
 */
@Composable
internal fun CreateReqDurationSection(
    option: DurationOption,
    onSelected: (DurationOption) -> Unit
) {
    // This list sets the left-to-right order of the segments and also decides the fallback check
    // below.
    val options = listOf(DurationOption.Auto, DurationOption.S60, DurationOption.S90)
    Column(
        modifier = Modifier.padding(start = 14.dp, top = 12.dp, end = 14.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier.height(22.dp), contentAlignment = Alignment.Center) {
            Text(
                text = "\u89c6\u9891\u65f6\u957f",
                style = TextStyle.Default.copy(
                    color = TextImportant_F7F8FA,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
        // The track colour is passed to the helper as the packed Compose colour value converted to
        // Long, and the extra 4.dp padding insets the segments from the track edge.
        Row(
            modifier = CommonUtils.backgroundRoundedCorner(
                12f,
                Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
                    .height(44.dp),
                Color.White.copy(alpha = 0.06f).value.toLong()
            )
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // For example, S90 highlights only the third segment.
            options.forEach { item ->
                // An option outside the list falls back to highlighting Auto
                val selected = option == item || (option !in options && item == DurationOption.Auto)
                // With weight(1f) on each segment, the three segments split the row width equally,
                // less the two 6.dp gaps.
                Box(
                    modifier = CommonUtils.backgroundRoundedCorner(
                        8f,
                        Modifier
                            .weight(1f)
                            .height(36.dp),
                        (if (selected) Color.White.copy(alpha = 0.06f) else Color.Transparent).value.toLong()
                    )
                        .clickable { onSelected(item) },
                    contentAlignment = Alignment.Center
                ) {
                    // Selected labels use full-opacity text and SemiBold, while the others use the
                    // same colour at 0.5 alpha and Normal weight.
                    Text(
                        text = item.label,
                        style = bodyTextStyle.copy(
                            color = if (selected) TextImportant_F7F8FA else TextImportant_F7F8FA.copy(0.5f),
                            fontSize = 14.sp,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
                        )
                    )
                }
            }
        }
    }
}
