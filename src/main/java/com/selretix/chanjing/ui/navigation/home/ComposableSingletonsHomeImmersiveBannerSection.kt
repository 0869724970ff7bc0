/*
 * Supplies the Loading and Error slot content for the immersive home banner's asynchronously
 * loaded image. Both lambdas fill the parent through matchParentSize, so the placeholder and the
 * fallback take exactly the banner's bounds. Each is stored once as a val on an object and reused.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.components.customShimmer

// Shared image state slots used by HomeImmersiveBannerSection.
internal object `ComposableSingletons$HomeImmersiveBannerSectionKt` {

    // Shimmer placeholder while the image is loading.
    internal val `lambda$-1793332634`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(Modifier.matchParentSize().customShimmer()) {
            // Unlike the feature grid's fixed 48.dp tile, this tint covers the whole parent, so
            // the entire shimmer area is lightened evenly at 6% white alpha.
            Box(
                Modifier.matchParentSize()
                    .background(Color.White.copy(alpha = 0.06f))
            )
        }
    }

    // Fallback image when loading fails.
    internal val `lambda$-478943376`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Image(
            painter = painterResource(R.drawable.home_banner_error),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
    }
}
