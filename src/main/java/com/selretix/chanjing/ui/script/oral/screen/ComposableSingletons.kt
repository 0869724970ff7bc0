/*
 * Supplies fixed button row contents: a grey 14sp label reading 历史记录 and a plain label reading 退出.
 */
package com.selretix.chanjing.ui.script.oral.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4

/**
 * Each lambda is built once with the object, so every caller shares the same instance.
 */
internal object ComposableSingletons {
    // 历史记录按钮内容
    val historyTitleLambda: @Composable RowScope.() -> Unit = {
        Text("历史记录", color = textNextEmphasis_C9CDD4, fontSize = 14.sp, lineHeight = 20.sp)
    }

    // 退出按钮内容
    val exitButtonLambda: @Composable RowScope.() -> Unit = {
        Text("退出")
    }
}
