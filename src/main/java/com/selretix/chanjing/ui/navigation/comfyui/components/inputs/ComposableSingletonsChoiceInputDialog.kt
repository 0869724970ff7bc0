package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage

/** Shared composable lambdas of the choice input dialog. */
object ComposableSingletonsChoiceInputDialogKt {
  /** White close icon, 24dp. */
  internal val closeIcon: @Composable () -> Unit = {
    LazyImage(
        model = R.drawable.ic_cancel,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(Color.White),
    )
  }
}
