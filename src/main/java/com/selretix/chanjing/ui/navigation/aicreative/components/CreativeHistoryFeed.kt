package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A full-width accent progress bar, kept as one shared top-level lambda instance.
 */
private val lambdaContent: @Composable LazyItemScope.() -> Unit = {
    LinearProgressIndicator(
        modifier = Modifier.fillMaxWidth(),
        color = creativeAccent,
    )
}
