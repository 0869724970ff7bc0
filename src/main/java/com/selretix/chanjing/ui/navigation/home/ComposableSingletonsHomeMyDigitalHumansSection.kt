/*
 * Provides fixed composable content for the home digital-humans section: one list item and two
 * pairs of Loading and Error slots for its asynchronously loaded images. The two pairs have the
 * same content: a shimmer box with a 122 by 163 dp tinted tile while loading, and a wrap-content
 * drawable cropped on error. They are still separate instances, so each image site gets its own
 * lambda. All of them are held as vals on an object, so each is created once and reused across
 * recompositions.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.selretix.chanjing.ui.components.customShimmer
import unnamed.UiHelpers

// Shared list items and image state slots used by HomeMyDigitalHumansSection.
internal object `ComposableSingletons$HomeMyDigitalHumansSectionKt` {

    /**
     * List item content that delegates entirely to MyDigitalHumansListItem with no arguments, so
     * this row does not depend on any list data.
     */
    internal val `lambda$424374653`: @Composable LazyItemScope.() -> Unit = {
        MyDigitalHumansListItem()
    }

    // Shimmer placeholder while the image is loading.
    internal val `lambda$-854180733`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(Modifier.matchParentSize().customShimmer()) {
            // The tile has the same 122 by 163 dp size and 12f argument as HomeItemShimmer's
            // middle skeleton, so a loading image and a skeleton card take the same space.
            Box(
                UiHelpers.clipRounded(Modifier.width(122.dp).height(163.dp), 12f)
                    .background(Color.White.copy(alpha = 0.06f))
            )
        }
    }

    // Fallback image when loading fails.
    internal val `lambda$584812941`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Image(
            painter = painterResource(2131231249),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.Crop
        )
    }

    // Shimmer placeholder while the image is loading.
    internal val `lambda$1678470994`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(Modifier.matchParentSize().customShimmer()) {
            // Same size, argument and tint as the first loading slot in this object. Change both
            // together if the tile size changes, or the two image sites will show different
            // placeholders.
            Box(
                UiHelpers.clipRounded(Modifier.width(122.dp).height(163.dp), 12f)
                    .background(Color.White.copy(alpha = 0.06f))
            )
        }
    }

    // Fallback image when loading fails.
    internal val `lambda$-1930483876`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Image(
            painter = painterResource(2131231249),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.Crop
        )
    }
}
