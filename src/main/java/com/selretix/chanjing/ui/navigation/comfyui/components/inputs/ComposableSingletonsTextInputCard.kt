package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4

/** Shared composable lambdas of the text input card. */
object ComposableSingletonsTextInputCardKt {
  /** Clear icon, 14dp. */
  internal val clearIcon: @Composable RowScope.() -> Unit = {
    LazyImage(
        model = R.drawable.ic_cancel,
        contentDescription = "",
        colorFilter = ColorFilter.tint(TextNextEmphasis_C9CDD4),
        modifier = Modifier.size(14.dp),
    )
  }

  /** Icon and label of the random generation button. */
  internal val randomGenerateContent: @Composable RowScope.() -> Unit = {
    LazyImage(
        model = R.drawable.ic_shuaxin,
        contentDescription = "随机生成",
        colorFilter = ColorFilter.tint(TextImportant_F7F8FA),
        modifier = Modifier.size(16.dp).align(Alignment.CenterVertically),
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = "随机生成",
        modifier = Modifier.align(Alignment.CenterVertically),
        style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight(400)),
    )
  }
}
