package com.selretix.chanjing.ui.navigation.aigc.components.output

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.common.components.LazyImage

// Shows the animated target image resource as a 40dp icon.
internal val taskIconContent: @Composable AnimatedContentScope.(Int) -> Unit = { image ->
    LazyImage(
        modifier = Modifier.size(40.dp),
        model = image,
        contentDescription = "ai",
        scale = ContentScale.Crop
    )
}
