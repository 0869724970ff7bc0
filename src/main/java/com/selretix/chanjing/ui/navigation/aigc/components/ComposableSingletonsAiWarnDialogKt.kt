/*
 * Holds one shared composable slot, a RowScope label reading 拒绝 (decline). It is built once
 * through composableLambdaInstance, so every caller reuses the same instance instead of getting a
 * new lambda on each recomposition.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AiWarnDialogKt` {
  /**
   * The block reads no state and captures nothing, so tracked = false leaves it without scope
   * tracking of its own. The cast exposes it as a plain RowScope content lambda.
   */
  internal val `lambda$33251218`: @Composable() (RowScope.() -> Unit) = composableLambdaInstance(
    key = 33251218,
    tracked = false,
    block = @Composable fun RowScope.() {
      // fillMaxSize with Center alignment puts the label in the middle of whatever space the row
      // gives this slot.
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("拒绝", style = TextStyle.Default.copy(fontSize = 16.sp, fontWeight = FontWeight(600)))
      }
    },
  ) as @Composable() (RowScope.() -> Unit)
}
