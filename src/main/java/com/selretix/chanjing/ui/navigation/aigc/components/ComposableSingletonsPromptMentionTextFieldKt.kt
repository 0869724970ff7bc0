/*
 * Provides one shared lazy-list item: a single row with the hint 暂无素材，请先上传 (no material yet,
 * please upload first). Being created once, it is reused wherever this placeholder is emitted.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.ui.theme.textAuxiliary_75787E

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$PromptMentionTextFieldKt` {
  /**
   * The LazyItemScope receiver makes this slot fit the content parameter of a LazyColumn or
   * LazyRow item call.
   */
  internal val `lambda$-966434111`: @Composable() (LazyItemScope.() -> Unit) = composableLambdaInstance(
    key = -966434111,
    tracked = false,
    block = @Composable fun LazyItemScope.() {
      // The height comes from MentionRowHeight rather than from the text. CenterStart keeps the
      // hint vertically centered and pinned to the start edge inside the 12 dp horizontal padding.
      Box(
        modifier = Modifier.fillMaxWidth().height(MentionRowHeight).padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterStart,
      ) {
        Text("暂无素材，请先上传", color = textAuxiliary_75787E, fontSize = 13.sp)
      }
    },
  ) as @Composable() (LazyItemScope.() -> Unit)
}
