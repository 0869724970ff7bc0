/*
 * Holds the file upload card's pieces as composable lambdas built once in a singleton object, so
 * callers reuse the same instances across recompositions. The edit and delete-file icons load
 * drawable resource ids through coil's AsyncImage with a white ColorFilter at 16dp. The plain
 * delete icon draws the same cancel drawable through Material Icon and painterResource with a
 * white tint at 14dp. Every icon sets a contentDescription for accessibility. The placeholder has
 * a ColumnScope receiver, so it can only be called inside a Column.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import com.selretix.chanjing.R

/** Shared composable lambdas of the file upload card. */
object ComposableSingletonsFileUploadCardKt {
  /** White edit icon, 16dp. */
  internal val editFileIcon: @Composable () -> Unit = {
    AsyncImage(
        model = R.drawable.ic_edit_image,
        contentDescription = "编辑文件",
        colorFilter = ColorFilter.tint(Color.White),
        modifier = Modifier.size(16.dp),
    )
  }

  /** White delete icon, 16dp. */
  internal val deleteFileIcon: @Composable () -> Unit = {
    AsyncImage(
        model = R.drawable.ic_cancel,
        contentDescription = "删除文件",
        colorFilter = ColorFilter.tint(Color.White),
        modifier = Modifier.size(16.dp),
    )
  }

  /** White delete icon, 14dp. */
  internal val deleteIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_cancel),
        contentDescription = "删除",
        modifier = Modifier.size(14.dp),
        tint = Color.White,
    )
  }

  /** Empty card content prompting to add a file. */
  internal val addFilePlaceholder: @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier.height(132.dp).fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
      // This column has no modifier, so it wraps its content. The enclosing 132dp full-width Box
      // then centres the whole stack, which makes the Top arrangement have no visible effect.
      Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The 32dp plus icon uses a darker grey (0xFF666666) than the label below it (0xFF888888).
        Icon(
            painter = painterResource(id = R.drawable.base_ic_plus),
            contentDescription = "添加文件",
            modifier = Modifier.size(32.dp),
            tint = Color(0xFF666666),
        )
        // Fixed 8dp gap, giving 32 + 8 dp above the label.
        Spacer(modifier = Modifier.height(8.dp))
        // The explicit grey color takes precedence over any colour in the theme's bodySmall style,
        // while size and weight still come from the theme.
        androidx.compose.material3.Text(
            text = "添加文件",
            color = Color(0xFF888888),
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
      }
    }
  }
}
