/*
 * Holds one shared composable lambda for a button's content, a Box around a white 15 sp label,
 * handed on as a RowScope slot.
 */
package com.selretix.chanjing.ui.towx

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsUserInviteVideo2WxCancelComposeDialog {

    /**
     * 按钮内容：居中显示的白色「我知道了」文字
     */
    val gotItContent: @Composable RowScope.() -> Unit = {
        Box {
            // Modifier.align here comes from the Box's scope, so the label is centred within the
            // Box, not within the button's row.
            Text(
                text = "我知道了",
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFFFFFFFF),
                fontSize = 15.sp
            )
        }
    }
}
