/*
 * Holds the retry-generation label, drawn in a fixed colour, size and line height.
 */
package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4

/**
 * Scoped to RowScope so it fits a button's content slot.
 */
@Composable
private fun RowScope.retryContent() {
    Text(
        text = "重试生成",
        color = TextNextEmphasis_C9CDD4,
        fontSize = 14.sp,
        lineHeight = 20.sp
    )
}
