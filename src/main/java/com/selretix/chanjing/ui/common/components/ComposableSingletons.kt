/*
 * Holds one composable lambda that lays out two full-width GradientButton instances in a padded
 * column, the first enabled and the second disabled, both with no-op click handlers; no state is
 * kept and no call order is needed.
 */
package com.selretix.chanjing.ui.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Because the lambda is held in an object property, it is created once and every reference shares
 * that one instance.
 */
internal object `ComposableSingletons$GradientButtonKt` {

    /**
     * 展示 [GradientButton] 普通与禁用两种状态的示例布局。
     */
    val `lambda$-1003233370`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The height is fixed at 44dp, and spacedBy(16.dp) puts 16dp between this button and
            // the next.
            GradientButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                text = "\u521b\u5efa",
                onClick = {}
            )
            // Only enabled = false differs from the first button, so any visual difference comes
            // from how GradientButton handles the disabled state.
            GradientButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                text = "\u7981\u7528\u72b6\u6001",
                onClick = {},
                enabled = false
            )
        }
    }
}
