/*
 * Holds shared composable lambdas for the account positioning UI: an entry button that reflects
 * the saved text, and fixed single-text labels. Storing them as object fields lets every caller
 * reuse one instance.
 */
package com.selretix.chanjing.ui.script.positioning

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object ComposableSingletonsAccountPositioningEntryKt {
  @JvmField
  val entryButtonLambda: @Composable (String?, () -> Unit) -> Unit = { savedText, onClick ->
    TextButton(onClick = onClick) {
      Text(
        text = if (savedText != null) "账号定位：$savedText ›" else "账号定位 ›",
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )
    }
  }

  @JvmField
  val closeLabelLambda: @Composable RowScope.() -> Unit = {
    Text("关闭")
  }

  @JvmField
  val optionalLabelLambda: @Composable () -> Unit = {
    Text("账号定位（选填）")
  }

  @JvmField
  val clearLabelLambda: @Composable RowScope.() -> Unit = {
    Text("清空")
  }

  @JvmField
  val reloadLabelLambda: @Composable RowScope.() -> Unit = {
    Text("重新加载")
  }

  @JvmField
  val saveLabelLambda: @Composable RowScope.() -> Unit = {
    Text("保存")
  }
}
