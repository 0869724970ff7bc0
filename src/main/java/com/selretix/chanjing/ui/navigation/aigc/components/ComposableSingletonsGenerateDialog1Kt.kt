/*
 * Keeps one shared RowScope label, 重新选择照片 (choose photo again), built once with
 * composableLambdaInstance. It is cast to the row-content type so it can be passed straight to a
 * row-content parameter.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$GenerateDialog1Kt` {
  internal val `lambda$290455185`: @Composable() (RowScope.() -> Unit) = composableLambdaInstance(
    key = 290455185,
    tracked = false,
    block = @Composable fun RowScope.() {
      Text("重新选择照片")
    },
  ) as @Composable() (RowScope.() -> Unit)
}
