/*
 * Holds the two fixed button labels, "取消" and "解绑", as RowScope composable lambdas so they can be
 * passed where Row-scoped content is expected.
 */
package com.selretix.chanjing.ui.compose.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object UnbindAccountDialogComposables {
    /**
     * The cancel label uses a light text color.
     */
    val cancelTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "取消",
            color = Color(0xFFF7F8FA),
            fontSize = 14.sp
        )
    }
    /**
     * The unbind label uses a dark text color.
     */
    val unbindTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "解绑",
            color = Color(0xFF080C14),
            fontSize = 14.sp
        )
    }
}
