/*
 * Holds the two button labels of the notification permission dialog as composable lambdas. Each
 * lambda is created once with the object, so every caller gets the same instance. Each lambda
 * passes its RowScope receiver to a content function, and that function draws centred 14sp medium
 * text.
 */
package com.selretix.chanjing.ui.navigation.dialog.permission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * 通知权限对话框单例
 */
internal object NotifyPermissionDialogSingletons {
    val notEnableLambda: @Composable (RowScope.() -> Unit) = {
        notEnableContent(this)
    }
    val enableLambda: @Composable (RowScope.() -> Unit) = {
        enableContent(this)
    }

    @Composable
    fun notEnableContent(scope: RowScope) = with(scope) {
        // The RowScope is brought into scope, but the Text uses none of its modifiers; both labels
        // share this style.
        Text(
            text = "暂不开启", textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        )
    }

    @Composable
    fun enableContent(scope: RowScope) = with(scope) {
        Text(
            text = "开启", textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        )
    }
}
