package com.selretix.chanjing.ui.navigation.comfyui.components.outputs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.common.components.LazyImage

/**
 * Composable singletons for StateContent.kt
 * 用于缓存内联 Composable (函数参数) 的 Lambda 实例。
 */
public object ComposableSingletonsStateContentKt {

    /**
     * 缓存 StateContent 中以 40dp 尺寸显示图片的 Lambda 实例。
     * 对应 renderAiImage 函数。
     */
    public val aiImageContent: @Composable AnimatedContentScope.(Int) -> Unit = renderAiImage()
}

/**
 * This builds the lambda once, and the object field keeps that single instance, so every caller
 * reuses it instead of creating a new one on each composition. The Int is handed straight to
 * LazyImage at a fixed 40 dp square, cropped to fill.
 */
private fun renderAiImage(): @Composable AnimatedContentScope.(Int) -> Unit {
    return { item ->
        LazyImage(
            item,
            modifier = Modifier.size(40.dp),
            contentDescription = "ai",
            scale = ContentScale.Crop
        )
    }
}
