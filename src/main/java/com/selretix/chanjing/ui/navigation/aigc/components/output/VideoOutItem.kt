package com.selretix.chanjing.ui.navigation.aigc.components.output

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.DefaultErrorContent
import unnamed.clipRounded

// Leaves the box slot empty.
internal val videoEmptyBoxContent: @Composable BoxScope.() -> Unit = {}

/**
 * The throwable is dropped and null passed on, so only the message shows; 0x1A alpha is 26/255,
 * about a 10% white backdrop filling the slot.
 */
internal val videoErrorContent: @Composable (String, Throwable?, () -> Unit) -> Unit = { message, _, onRetry ->
    DefaultErrorContent(
        message = message, null, onRetry,
        Modifier.fillMaxSize()
            .background(Color(0x1AFFFFFF))
            .clipRounded(4f)
    )
}
