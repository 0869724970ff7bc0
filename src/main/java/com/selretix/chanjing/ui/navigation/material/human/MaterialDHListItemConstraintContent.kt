/*
 * Builds the composable body for a ConstraintLayout list card: a cropped rounded cover image, an
 * optional grade badge at the top start, a favourite button at the top end and an optional variant
 * tag at the cover's bottom end. Each run marks the caller's tracker, switches an Unknown
 * composition source to Content, resets the scope and then creates four references before
 * constraining children. After every composition a SideEffect turns the scope's container object
 * into a RawConstraintSet. The first snapshot seeds both the start and end sets, and later ones go
 * to the caller's channel.
 */
package com.selretix.chanjing.ui.navigation.material.human

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import com.selretix.chanjing.ui.common.ext.throttleClickable
import kotlinx.coroutines.channels.Channel
import unnamed.UiHelpers

/**
 * Content of the material digital-human list item's ConstraintLayout:
 * rounded cover image, member badge, favourite toggle and variant count tag.
 */
@Composable
private fun MaterialDHListItemConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    startSet: MutableState<RawConstraintSet?>,
    endSet: MutableState<RawConstraintSet?>,
    previewUrl: String,
    onFavToggle: () -> Unit,
    variantCount: Int,
    grade: Int,
    isFavorite: Boolean?
): @Composable () -> Unit = {
    contentTracker.value = Unit
    if (compositionSource.value === CompositionSource.Unknown) {
        // Only an Unknown source is overwritten, so a source that is already set keeps its value.
        compositionSource.value = CompositionSource.Content
    }
    scope.reset()
    with(scope) {
        // All four refs are created on every pass, even when the badge or tag is not emitted, so
        // the destructuring order must keep matching these names.
        val (imageCoverRef, gradeRef, favRef, tagRef) = scope.createRefs()
        // Linked to the parent's start and end, the cover takes the parent's width, and its height
        // follows from the fixed aspect ratio. It is also the anchor for the variant tag.
        LazyImage(
            previewUrl,
            modifier = UiHelpers.clipRounded(Modifier.aspectRatio(0.75862366f), 12.dp).constrainAs(imageCoverRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            contentScale = ContentScale.Crop,
            placeholderAlignment = Alignment3div4,
            blurUseContainerTransform = true
        )
        Row(
            Modifier.constrainAs(gradeRef) {
                start.linkTo(parent.start, 8.dp)
                top.linkTo(parent.top, 8.dp)
            },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Only grade 1 shows the badge. Any other grade leaves the Row empty, though the Row
            // still sits 8 dp in from the top-start corner.
            if (grade == 1)
                Box(
                    UiHelpers.clipRounded(
                        Modifier
                            .widthIn(min = 28.dp)
                            .height(16.dp),
                        4.dp
                    )
                        .background(Color(0x80434343)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "会员",
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 15.sp,
                        softWrap = false,
                        maxLines = 1,
                        modifier = Modifier.padding(
                            horizontal = 4.dp,
                            vertical = 0.5.dp
                        )
                    )
                }
        }

        // The favourite button is a fixed 24 dp square holding a 14 dp icon. Clicks go through
        // throttleClickable to onFavToggle, and this composable never changes isFavorite itself.
        Box(
            UiHelpers.clipRounded(Modifier.width(24.dp).height(24.dp), 6.dp)
                .background(Color(0x80434343))
                .throttleClickable(
                    onClick = onFavToggle
                )
                .constrainAs(favRef) {
                    end.linkTo(parent.end, margin = 8.dp)
                    top.linkTo(parent.top, margin = 8.dp)
                },
            contentAlignment = Alignment.Center
        ) {
            // A null isFavorite shows the same icon as false.
            Image(
                painter = painterResource(if (isFavorite == true) R.drawable.collected else R.drawable.collect),
                null,
                Modifier.width(14.dp).height(14.dp),
                contentScale = ContentScale.FillBounds)
        }

        // The tag appears only for more than one variant: a count of 0 or 1 shows nothing, while 3
        // shows the number 3 followed by the suffix.
        if (variantCount > 1)
            Box(
                UiHelpers.clipRounded(Modifier.heightIn(min = 24.dp), 4.dp)
                    .background(Color.Black.copy(.55f))
                    .padding(horizontal = 7.dp)
                    .constrainAs(tagRef) {
                        // The tag is anchored to the cover's edges rather than the parent's, so it
                        // stays 8 dp inside the image's bottom-end corner even if the parent is
                        // taller.
                        end.linkTo(imageCoverRef.end, margin = 8.dp)
                        bottom.linkTo(imageCoverRef.bottom, margin = 8.dp)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "${variantCount}个造型",
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    softWrap = false,
                    maxLines = 1
                )
            }
    }

    SideEffect {
        // SideEffect runs after each successful composition, so this snapshot reflects the
        // constraints declared above on that pass.
        RawConstraintSet(scope.containerObject.clone()).also {
            // If either set is still null, both are seeded with this same snapshot, making start
            // and end identical. After that, each new snapshot is offered to the channel instead.
            if (startSet.value == null || endSet.value == null) {
                startSet.value = it
                endSet.value = startSet.value
            } else {
                // trySend never suspends, and its result is ignored, so a snapshot the channel
                // cannot accept is dropped.
                channel.trySend(it)
            }
        }
    }
}
