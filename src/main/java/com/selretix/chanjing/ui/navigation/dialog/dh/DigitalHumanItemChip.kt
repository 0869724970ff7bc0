/*
 * Draws one square card for a digital-human entry in a lazy grid. While loading it shows only a
 * shimmer placeholder. Otherwise it stacks the image and optional overlays in a Box, and the
 * selection border comes last so it paints over everything. The whole card takes clicks and long
 * clicks unless it is loading or has a badge; the variants button has its own click. Card data,
 * selection and badge are also written to custom semantics keys and to test tags built from spuId
 * and displaySkuId, so UI tests can find and inspect each card.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import coil3.request.crossfade
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import com.selretix.chanjing.ui.components.customShimmer
import com.selretix.chanjing.ui.theme.Background_171B22
import unnamed.backgroundRoundedCorner
import unnamed.clipRounded

/**
 * 数字人卡片网格项
 */
@Composable
fun DigitalHumanItemChip(
    scope: LazyGridItemScope,
    presentation: DigitalHumanCardPresentation,
    selected: Boolean,
    loading: Boolean = false,
    gradientEnabled: Boolean = false,
    useCardImage: Boolean = false,
    showLastUsed: Boolean = false,
    animate: Boolean = true,
    badgeText: String? = null,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    onVariantClick: (() -> Unit)? = null
) {
    // Box children paint in declaration order, so each later overlay sits above the ones before
    // it.
    Box(
        modifier = with(scope) {
            // with(scope) is required because animateItem is a member of LazyGridItemScope. Any
            // non-null badgeText, even an empty string, removes the click handlers. Example tag:
            // spuId null and displaySkuId "42" give "digital-human-card::42".
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .then(if (animate) Modifier.animateItem() else Modifier)
                .clipRounded(8f)
                .background(Color.White.copy(alpha = 0.06f))
                .then(
                    if (loading || badgeText != null) Modifier else Modifier.combinedClickable(
                        onLongClick = onLongClick,
                        onClick = onClick
                    )
                )
        }
            .testTag("digital-human-card:${presentation.spuId.orEmpty()}:${presentation.displaySkuId.orEmpty()}")
            .semantics {
                // Presentation and selection are always recorded. The badge key is set only for a
                // non-empty badge, so an empty badge disables clicks and draws an empty strip but
                // leaves the key unset.
                digitalHumanCardPresentation = presentation
                digitalHumanCardSelected = selected
                if (!badgeText.isNullOrEmpty()) {
                    digitalHumanCardBadge = badgeText
                }
            }
    ) {
        // The loading branch replaces all content, including the selection border, so a loading
        // card never shows as selected.
        if (loading) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Background_171B22)
                .customShimmer())
        }else{
            // With useCardImage the whole presentation goes to DigitalHumanCardImage. Otherwise
            // only previewUrl is loaded, cropped to fill the square, placed with Alignment3div4,
            // and faded in with crossfade.
            if (useCardImage) {
                DigitalHumanCardImage(data = presentation)
            } else {
                LazyImage(
                    model = presentation.previewUrl,
                    modifier = Modifier.fillMaxSize(),
                    scale = ContentScale.Crop,
                    alignment = Alignment3div4,
                    requestBuilder = { crossfade(true) },
                )
            }

            // The "last used" label takes the top-start corner, leaving top-end free for the
            // favourite icon.
            if (showLastUsed) {
                Text(
                    text = "上次使用",
                    fontSize = 10.sp,
                    lineHeight = 14.sp,
                    color = Color.White,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(5.dp)
                        .backgroundRoundedCorner(color = Color.Black.copy(alpha = 0.55f), radius = 4f)
                        .padding(horizontal = 5.dp, vertical = 3.dp)
                )
            }

            // favoriteState is compared with true, so a null state is treated as not favourited.
            if (presentation.favoriteState == true) {
                LazyImage(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(18.dp)
                        .align(Alignment.TopEnd)
                        .backgroundRoundedCorner(color = Color.Black.copy(alpha = 0.4f), radius = 4f)
                        .padding(2.dp),
                    model = R.drawable.icon_voice_admired,
                    shimmer = false,
                )
            }

            // A badge spans the bottom edge. It also suppresses the long-press hint and the
            // variants button below, which would share that edge.
            if (badgeText != null) {
                Text(
                    text = badgeText,
                    fontSize = 11.sp,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.65f))
                        .padding(4.dp)
                )
            }

            // This is a 23dp strip that fades from transparent to 80% black, with a one-line
            // long-press-to-favourite hint centred in it.
            if (gradientEnabled && badgeText == null) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth().height(23.dp)
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(Color.Black.copy(alpha = 0f), Color.Black.copy(alpha = 0.8f))
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "长按进行收藏",
                        overflow = TextOverflow.Visible,
                        maxLines = 1,
                        style = TextStyle.Default.copy(
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            // The button appears only with no badge, a non-null onVariantClick and more than one
            // variant. For example, variantCount 3 shows "3个造型". With the gradient on, the bottom
            // padding is 27dp, which lifts the button 4dp above the 23dp strip. Taps on it go to
            // onVariantClick, not the card's onClick.
            if (badgeText == null && onVariantClick != null && presentation.variantCount > 1) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 5.dp, bottom = if (gradientEnabled) 27.dp else 5.dp)
                        .height(22.dp)
                        .widthIn(min = 54.dp)
                        .clipRounded(4f)
                        .background(Color.Black.copy(alpha = 0.55f))
                        .clickable(onClick = onVariantClick)
                        .testTag("digital-human-variants:${presentation.spuId.orEmpty()}:${presentation.displaySkuId.orEmpty()}")
                        .padding(horizontal = 7.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The label is clipped to one line, and widthIn(min = 54.dp) lets the button
                    // grow for longer counts.
                    Text(
                        text = "${presentation.variantCount}个造型",
                        overflow = TextOverflow.Clip,
                        maxLines = 1,
                        style = TextStyle.Default.copy(
                            color = Color.White,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            // The border is drawn last so it stays visible above the image and every overlay.
            DigitalHumanSelectedBorder(isSelected = selected)
        }

    }
}

/** Test semantics of a digital-human card: what it shows, whether it is selected and its badge. */
val DigitalHumanCardPresentationKey = SemanticsPropertyKey<DigitalHumanCardPresentation>("DigitalHumanCardPresentation")
/**
 * The presentation written here lets tests read back exactly what a card was given, not just its
 * tag.
 */
var SemanticsPropertyReceiver.digitalHumanCardPresentation by DigitalHumanCardPresentationKey
val DigitalHumanCardSelectedKey = SemanticsPropertyKey<Boolean>("DigitalHumanCardSelected")
/**
 * This holds the same selected flag that drives DigitalHumanSelectedBorder.
 */
var SemanticsPropertyReceiver.digitalHumanCardSelected by DigitalHumanCardSelectedKey
/**
 * The badge key is only assigned when badgeText is non-null and non-empty.
 */
val DigitalHumanCardBadgeKey = SemanticsPropertyKey<String>("DigitalHumanCardBadge")
var SemanticsPropertyReceiver.digitalHumanCardBadge by DigitalHumanCardBadgeKey
