package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/** Shared composable lambdas of the image tip dialog. */
object ComposableSingletonsTipImageDialogKt {
  /** Label of the acknowledge button. */
  internal val gotItText: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text(
        text = "我知道了",
        textAlign = TextAlign.Center,
        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight(500)),
    )
  }
}
