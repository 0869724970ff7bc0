/*
 * Holds composable lambdas as values inside objects, so each lambda is created once and shared by
 * every caller.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage

object ComposableSingletons {
  object GenerateDialogKt {
    /**
     * Draws the close drawable at 24dp, tinted white through a ColorFilter.
     */
    internal val closeImage: @Composable () -> Unit = {
      LazyImage(
        R.drawable.ic_close,
        Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(Color.White)
      )
    }

    /**
     * Draws the same close drawable as a Material Icon with a content description, tinted white.
     */
    internal val closeIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.ic_close), "关闭", tint = Color.White)
    }

    /**
     * Renders GenerateDialog with an empty trailing lambda for preview.
     */
    internal val dialogPreview: @Composable () -> Unit = {
      GenerateDialog {}
    }
  }
}
