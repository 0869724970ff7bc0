/*
 * Compose slot functions for a grid page of image cards. Two fill the states of a Coil subcomposed
 * image: a default poster on error and a shimmer while loading. The rest supply grid items: an
 * AI-tips compliance label, the shared list-loading view, a fixed gap and shimmer placeholders.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
import com.selretix.chanjing.ui.navigation.mine.video.ShimmerItem

@Composable
internal fun renderErrorImage(
    unused_var: SubcomposeAsyncImageScope,
    error: AsyncImagePainter.State.Error
) {
    // On failure the bundled landscape default poster is drawn, cropped, in the image's place.
    Image(
        painter = painterResource(id = R.mipmap.app_ic_default_poster_landscape),
        contentDescription = null,
        modifier = Modifier.wrapContentSize(),
        contentScale = ContentScale.Crop,
    )
}

@Composable
internal fun renderAiTips(unused_var: LazyGridItemScope) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The 6 dp gap separates the compliance label from the card above it.
        Spacer(modifier = Modifier.height(6.dp))
        ComplianceLabelComposeUI.ListItemAiTipsUI()
    }
}

@Composable
internal fun renderLoadingShimmer(
    boxScope: SubcomposeAsyncImageScope,
    loading: AsyncImagePainter.State.Loading,
) {
    // matchParentSize comes from the image's box scope, so the shimmer covers the image's bounds
    // without adding to its measured size.
    val shimmerModifier = with(boxScope) { Modifier.matchParentSize() }.customShimmer()
    Box(modifier = shimmerModifier, contentAlignment = Alignment.TopStart) {
        // The inner card keeps width to height at 0.76, so 100 dp wide gives about 131.6 dp tall.
        // It has 12 dp corners and 6% white as a faint placeholder surface.
        Box(
            modifier = Modifier
                .aspectRatio(0.76f)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White.copy(alpha = 0.06f))
        )
    }
}

@Composable
internal fun renderLoadingList(scope: LazyGridItemScope) {
    AppCommonListLoadingUI()
}

@Composable
internal fun renderSpacer(scope: LazyGridItemScope) {
    // This item only adds a fixed 58 dp blank height to the grid.
    Spacer(modifier = Modifier.height(58.dp))
}

@Composable
internal fun renderShimmerItem(
    scope: LazyGridItemScope,
    it: Int,
) {
    // The index is not read, so every placeholder slot shows the same ShimmerItem.
    ShimmerItem()
}
