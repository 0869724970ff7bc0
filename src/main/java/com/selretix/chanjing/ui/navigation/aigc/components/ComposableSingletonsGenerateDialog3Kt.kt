/*
 * Supplies two shared RowScope content slots. One is a retry control that lays out a refresh icon,
 * a 4 dp gap and the 试一试 (try it) label side by side. The other is a lone 14 dp info icon. Both
 * icons load drawables through LazyImage and are tinted with theme colors, so each drawable shows
 * in the tint color rather than its own.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$GenerateDialog3Kt` {
  internal val `lambda$1530721309`: @Composable() (RowScope.() -> Unit) = composableLambdaInstance(
    key = 1530721309,
    tracked = false,
    block = @Composable fun RowScope.() {
      // The icon and the label each align themselves to CenterVertically. This keeps the 16 dp
      // icon and the 12 sp text on one center line whatever vertical alignment the enclosing row
      // sets.
      LazyImage(
        model = R.drawable.icon_retry_refresh,
        modifier = Modifier.size(16.dp).align(Alignment.CenterVertically),
        contentDescription = "试一试",
        colorFilter = ColorFilter.tint(textImportant_F7F8FA),
      )
      // The 4 dp Spacer is the only gap between icon and text, because neither child carries
      // horizontal padding.
      Spacer(Modifier.width(4.dp))
      Text("试一试", modifier = Modifier.align(Alignment.CenterVertically), style = TextStyle.Default.copy(fontSize = 12.sp, fontWeight = FontWeight(400)))
    },
  ) as @Composable() (RowScope.() -> Unit)
  internal val `lambda$-2031533090`: @Composable() (RowScope.() -> Unit) = composableLambdaInstance(
    key = -2031533090,
    tracked = false,
    block = @Composable fun RowScope.() {
      // This icon has no align modifier, so its vertical position follows the enclosing row's own
      // alignment.
      LazyImage(
        model = R.drawable.icon_info_fill,
        modifier = Modifier.size(14.dp),
        contentDescription = "",
        colorFilter = ColorFilter.tint(textNextEmphasis_C9CDD4),
      )
    },
  ) as @Composable() (RowScope.() -> Unit)
}
