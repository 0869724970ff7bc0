package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Shared composable lambdas of the audio upload card. */
object ComposableSingletonsAudioUploadCardKt {
  /** Thin vertical divider between list items. */
  internal val itemDivider: @Composable LazyItemScope.() -> Unit = {
    VerticalDivider(
        modifier = Modifier.height(84.dp),
        thickness = 1.dp,
        color = Color.White.copy(alpha = 0.06f),
    )
  }
}
