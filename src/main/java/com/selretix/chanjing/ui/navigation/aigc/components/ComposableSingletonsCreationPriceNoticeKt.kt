/*
 * Gathers four shared text slots for the creation price notice. Three are RowScope button labels:
 * 稍后 (later), 价格计算失败，点击重试 (price calculation failed, tap to retry) and 继续核验 (continue verifying).
 * The fourth has no receiver and asks the user to finish authorizing their own likeness before
 * verifying the reference image again. Each slot is created once and reused.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$CreationPriceNoticeKt` {
  internal val `lambda$-2077314049`: @Composable() (RowScope.() -> Unit) = composableLambdaInstance(
    key = -2077314049,
    tracked = false,
    block = @Composable fun RowScope.() {
      Text("稍后")
    },
  ) as @Composable() (RowScope.() -> Unit)
  internal val `lambda$362721983`: @Composable() (RowScope.() -> Unit) = composableLambdaInstance(
    key = 362721983,
    tracked = false,
    block = @Composable fun RowScope.() {
      Text("价格计算失败，点击重试")
    },
  ) as @Composable() (RowScope.() -> Unit)
  internal val `lambda$117914817`: @Composable() (RowScope.() -> Unit) = composableLambdaInstance(
    key = 117914817,
    tracked = false,
    block = @Composable fun RowScope.() {
      Text("继续核验")
    },
  ) as @Composable() (RowScope.() -> Unit)
  /**
   * Unlike the other three slots, this one has no RowScope receiver, so it fits a plain () -> Unit
   * content parameter.
   */
  internal val `lambda$-827130567`: @Composable() (() -> Unit) = composableLambdaInstance(
    key = -827130567,
    tracked = false,
    block = @Composable fun() {
      Text("参考图片待核验，请先完成本人形象授权，再点击继续核验原图片")
    },
  ) as @Composable() (() -> Unit)
}
