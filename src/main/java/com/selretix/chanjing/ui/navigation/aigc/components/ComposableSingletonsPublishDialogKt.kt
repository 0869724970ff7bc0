/*
 * Holds one shared RowScope label, 发布到社区 (publish to community), built once with
 * composableLambdaInstance so it is not reallocated on recomposition.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$PublishDialogKt` {
  internal val `lambda$-527005249`: @Composable() (RowScope.() -> Unit) = composableLambdaInstance(
    key = -527005249,
    tracked = false,
    block = @Composable fun RowScope.() {
      // TextAlign.Center centers lines only within the text's own bounds. Where those bounds sit
      // inside the row is decided by the row's arrangement.
      Text(
        text = "发布到社区",
        textAlign = TextAlign.Center,
        style = TextStyle.Default.copy(fontSize = 16.sp, fontWeight = FontWeight(500)),
      )
    },
  ) as @Composable() (RowScope.() -> Unit)
}
