/*
 * Holds reusable composable lambdas for lazy grid items and for the loading and error slots of a
 * Coil subcomposed async image. Because each lambda is a val of an object, the same instance is
 * handed over on every use.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.selretix.chanjing.R
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.ui.common.components.AppCommonListLoadingUI
import com.selretix.chanjing.ui.components.customShimmer

object VideoPageScreenSingletons {
    /**
     * Fixed 58 dp blank item that pads the grid with empty space.
     */
    val spacerItemLambda: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(58.dp)
        )
    }
    /**
     * Grid item that shows the compliance AI tips label.
     */
    val aiTipsItemLambda: @Composable LazyGridItemScope.() -> Unit = {
        ComplianceLabelComposeUI.ListItemAiTipsUI()
    }

    /**
     * The Int argument, such as an item index, is ignored, so every placeholder looks the same.
     */
    val shimmerItemLambda: @Composable LazyGridItemScope.(Int) -> Unit = {
        ShimmerItem()
    }

    /**
     * Grid item that shows the shared list loading indicator.
     */
    val loadingListItemLambda: @Composable LazyGridItemScope.() -> Unit = {
        AppCommonListLoadingUI()
    }

    // Shimmering placeholder shown while the cover image loads
    val loadingImageLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(
            modifier = Modifier.matchParentSize().customShimmer(),
        ) {
            // The outer box fills the image slot and carries the shimmer. This inner box keeps a
            // 0.76 width-to-height shape with 12 dp rounded corners and a white tint at 6% alpha.
            Box(
                modifier = Modifier
                    .aspectRatio(0.76f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.White.copy(alpha = 0.06F))
            )
        }
    }

    /**
     * On a load failure it shows the default drawable, cropped, with a null content description,
     * so accessibility services treat it as decorative.
     */
    val errorImageLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Image(
            contentScale = ContentScale.Crop,
            contentDescription = null,
            painter = painterResource(R.drawable.ic_default_image),
            modifier = Modifier.wrapContentSize(),
        )
    }
}
