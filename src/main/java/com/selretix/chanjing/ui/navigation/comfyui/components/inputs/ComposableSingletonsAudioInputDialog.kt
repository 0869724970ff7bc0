/*
 * Holds the audio input dialog's small UI pieces as composable lambdas stored in vals of a
 * singleton object. Each lambda is built once, when the object is initialised, so every caller
 * that passes one as a slot argument gets the same instance on every recomposition. The icons all
 * go through LazyImage with a white ColorFilter tint and fixed dp sizes. The submit icon applies
 * 14dp end padding before its 52x24dp size, so it takes 66dp of width. The receiver types
 * (RowScope, AnimatedVisibilityScope, TabIndicatorScope) mean each lambda can only be invoked
 * inside that scope. The two empty lambdas fill a required slot while drawing nothing.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.TextSecondary_75787E

/** Shared composable lambdas of the audio input dialog. */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsAudioInputDialogKt {
  /** White close icon, 24dp. */
  internal val closeIcon: @Composable () -> Unit = {
    LazyImage(
        model = R.drawable.ic_cancel,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(Color.White),
    )
  }

  /** White submit icon with end padding. */
  internal val submitIcon: @Composable () -> Unit = {
    LazyImage(
        model = R.drawable.ic_submit,
        modifier =
            Modifier.padding(end = 14.dp)
                .size(
                    width = 52.dp,
                    height = 24.dp,
                ),
        colorFilter = ColorFilter.tint(Color.White),
    )
  }

  /** Tab indicator that draws nothing. */
  internal val emptyTabIndicator: @Composable TabIndicatorScope.() -> Unit = {}

  /** Content that draws nothing. */
  internal val emptyContent: @Composable () -> Unit = {}

  /** White playing icon, 15dp. */
  internal val playingIcon: @Composable () -> Unit = {
    LazyImage(
        model = R.drawable.ic_playing,
        modifier = Modifier.size(15.dp),
        colorFilter = ColorFilter.tint(Color.White),
    )
  }

  /** Label of the cancel button. */
  internal val cancelText: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消",
        modifier = Modifier.wrapContentSize(),
        style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(400), textAlign = TextAlign.Start),
    )
  }

  /** Placeholder shown when a search has no results. */
  internal val emptySearchResult: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // No colorFilter is passed here, unlike the icons above, so the empty-state drawable keeps
      // its own colours at 120dp.
      LazyImage(
          model = R.drawable.ic_empty,
          modifier = Modifier.size(120.dp),
      )
      // Fixed 16dp gap between image and message, so the column's content is 120 + 16 + 22 = 158dp
      // tall, centred on both axes.
      Spacer(modifier = Modifier.height(16.dp))
      // The fixed 22dp height keeps the layout at the same total whatever the font metrics. The
      // secondary theme colour sets the message apart from the white icons.
      Text(
          text = "暂无搜索结果",
          modifier = Modifier.height(22.dp),
          style =
              TextStyle(
                  color = TextSecondary_75787E,
                  fontSize = 16.sp,
                  fontWeight = FontWeight(500),
                  textAlign = TextAlign.Center,
              ),
      )
    }
  }
}
