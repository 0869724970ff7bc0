package com.selretix.chanjing.ui.navigation.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

// Shared image state slot used by VideoTemplatesSection.
internal object `ComposableSingletons$VideoTemplatesSectionKt` {

    // Fallback image when loading fails.
    internal val `lambda$637528076`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Image(
            painter = painterResource(2131231249),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.FillWidth
        )
    }
}
