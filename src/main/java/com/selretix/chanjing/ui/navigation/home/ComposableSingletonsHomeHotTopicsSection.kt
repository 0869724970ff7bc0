/*
 * Provides fixed composable content for the home hot-topics list: two LazyItemScope items and the
 * Loading and Error slots for its asynchronously loaded images. Each lambda is held as a val on an
 * object, so it is built once and the same instance is reused wherever it is passed. Loading and
 * Error draw the same placeholder drawable stretched with FillBounds, so a failed load looks
 * identical to one still in progress.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.AppCommonListLoadingUI

// Shared list items and image state slots used by HomeHotTopicsSection.
internal object `ComposableSingletons$HomeHotTopicsSectionKt` {

    /**
     * Item content with no parameters that shows the shared AppCommonListLoadingUI as a whole list
     * row.
     */
    internal val `lambda$-1107506803`: @Composable LazyItemScope.() -> Unit = {
        AppCommonListLoadingUI()
    }

    /**
     * Item that renders only an empty spacer 58.dp tall, reserving blank space in the list without
     * drawing anything.
     */
    internal val `lambda$1091110216`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(58.dp))
    }

    // Placeholder image while the image is loading.
    internal val `lambda$582434859`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_image_placeholder),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
    }

    // Fallback image when loading fails.
    internal val `lambda$2077311797`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_image_placeholder),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}
