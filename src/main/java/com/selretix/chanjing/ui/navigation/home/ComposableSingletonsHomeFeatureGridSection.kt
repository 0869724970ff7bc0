/*
 * Holds two fixed composable lambdas for the home feature grid's asynchronously loaded image. One
 * fills the Loading slot and the other fills the Error slot. Each is stored as a val on an object,
 * so it is built once and the same instance is reused on every recomposition. The two slots share
 * no state, and the image painter's current state decides which one is shown.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.components.customShimmer
import unnamed.UiHelpers

// Shared image state slots used by HomeFeatureGridSection.
internal object `ComposableSingletons$HomeFeatureGridSectionKt` {

    // Shimmer placeholder while the image is loading.
    internal val `lambda$-765803951`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(Modifier.matchParentSize().customShimmer()) {
            // The inner tile is fixed at 48.dp whatever the parent's size, so on a larger image
            // area only a small tinted square sits inside the full-size shimmer. The 6% white
            // alpha keeps it a faint overlay rather than a solid block.
            Box(
                UiHelpers.clipRounded(Modifier.size(48.dp), 6f)
                    .background(Color.White.copy(alpha = 0.06f))
            )
        }
    }

    // Fallback image when loading fails.
    internal val `lambda$386278875`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Image(
            painter = painterResource(R.drawable.home_image_error),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.Crop
        )
    }
}
