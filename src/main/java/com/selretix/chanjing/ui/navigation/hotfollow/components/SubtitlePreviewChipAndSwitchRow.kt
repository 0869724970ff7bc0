/*
 * Renders two stateless pieces of a subtitle settings UI: a 30dp chip that previews a subtitle
 * style, and a label row with a drawn on/off switch. The caller owns the selected and enabled
 * flags, and must flip enabled itself inside onChange for the switch to move.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.theme.AccentOrange_FF7752
import com.selretix.chanjing.ui.theme.Background_444445
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import com.selretix.chanjing.ui.theme.TextSecondary_75787E


@Composable
internal fun SubtitleStylePreviewChip(
    selected: Boolean,
    style: HotFollowSubtitleConfig?,
) {
    // When not selected, the style argument is ignored entirely, even if non-null.
    if (!selected) {
        HotFollowNoneOptionPreview(
            size = 30.dp,
            iconSize = 15.dp,
            cornerRadius = 6.dp,
        )
    } else {
        // The 30dp size and 6dp corner radius match the placeholder branch, so the chip keeps its
        // footprint when selection toggles.
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(Background_444445),
            contentAlignment = Alignment.Center,
        ) {
            // A null style previews the default subtitle config.
            HotFollowSubtitleStylePreview(
                config = style ?: HotFollowSubtitleConfig(),
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * onChange gets no new value, so the caller decides the next state, usually by inverting enabled.
 */
@Composable
internal fun SwitchConfigRow(
    label: String,
    enabled: Boolean,
    onChange: () -> Unit,
) {
    // clickable comes before padding, so the 14dp top gap is part of the tap target and the whole
    // row, not just the switch, toggles.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onChange)
            .padding(top = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the label all leftover width, pinning the switch to the row's end. The
        // switch's padded track leaves a 24x12dp inner area, so the knob travels 24 - 12 = 12dp
        // between the off and on alignments.
        Text(
            text = label,
            style = TextStyle(
                color = TextNextEmphasis_C9CDD4,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
            ),
            modifier = Modifier.weight(1f),
        )

        // 轨道尺寸：28x16，内边距2dp，滑块尺寸12dp
        Box(
            modifier = Modifier
                .width(28.dp)
                .height(16.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(if (enabled) AccentOrange_FF7752 else TextSecondary_75787E)
                .padding(2.dp),
            // 开启靠右，关闭靠左
            contentAlignment = if (enabled) Alignment.CenterEnd else Alignment.CenterStart
        ) {
            // 滑块尺寸12dp
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(TextImportant_F7F8FA),
            )
        }
    }
}
