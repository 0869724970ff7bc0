/*
 * Draws one option of a settings parameter as a fixed-height, tappable chip inside a lazy list
 * item. The chip finds its option by index, compares it with the current value to decide the
 * highlight, and merges a global and a per-option disable flag before wiring taps to the select
 * callback.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.db.pojo.aigc.AigcModel.DynamicOption
import com.selretix.chanjing.db.pojo.aigc.AigcModel.ParamValue

// The settings sheet's palette: light text for the selected option, muted text otherwise.
private val SettingsParamOptionCardShape = RoundedCornerShape(8.dp)
private val SettingsParamOptionTextColor = Color(0xFFF7F8FA)
private val SettingsParamOptionUnselectedText = Color(0xFF9EA3AD)

// ─── 参数选项单元格：固定单元格宽度 ─────────────────────────────────────────

@Composable
private fun LazyItemScope.SettingsParamOptionChip(
    options: List<DynamicOption>,
    index: Int,
    value: ParamValue?,
    allDisabled: Boolean,
    isDisabled: (DynamicOption) -> Boolean,
    threeColumnGrid: Boolean,
    cellWidth: Dp,
    onSelect: (DynamicOption) -> Unit
) {
    // index must lie within options, or the lookup throws.
    val opt = options[index]
    // A null value never equals an option's value, so then no chip is highlighted.
    val selected = value == opt.value
    // allDisabled short-circuits, so isDisabled is not called when every option is off.
    val disabled = allDisabled || isDisabled(opt)
    // An empty or whitespace-only label falls back to the option's raw value text.
    val label = opt.label.ifBlank { opt.value.raw }
    // In the three-column grid the width is fixed at 68 dp and cellWidth is ignored; disabling
    // turns off taps as well as dimming the text.
    Box(
        modifier = Modifier
            .width(if (threeColumnGrid) 68.dp else cellWidth)
            .height(36.dp)
            .clip(SettingsParamOptionCardShape)
            .background(
                if (selected) Color.White.copy(alpha = 0.12f) else Color.Transparent
            )
            .clickable(enabled = !disabled) { onSelect(opt) }
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = when {
                // Disabled is checked first, so a selected but disabled option shows dim text
                // while its background stays highlighted.
                disabled -> SettingsParamOptionUnselectedText.copy(alpha = 0.4f)
                selected -> SettingsParamOptionTextColor
                else -> SettingsParamOptionUnselectedText
            },
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
