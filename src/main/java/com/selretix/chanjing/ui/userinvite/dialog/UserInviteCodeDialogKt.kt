/*
 * Supplies a container lambda for invite-code dialog content: the given composable is drawn in an
 * inner Box, centred within an outer Box whose default alignment is top-start.
 */
package com.selretix.chanjing.ui.userinvite.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 邀请码弹框内容容器 UI
 */
val inviteCodeDialogContainer: @Composable (@Composable () -> Unit) -> Unit =
    { content ->
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            Box(modifier = Modifier.align(Alignment.Center)) {
                // 外层 Box 包裹，真正需要显示的 UI 内容居中放置在内层
                content()
            }
        }
    }
