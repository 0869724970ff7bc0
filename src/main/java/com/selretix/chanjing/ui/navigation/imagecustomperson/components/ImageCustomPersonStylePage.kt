/*
 * Renders the screen for choosing a style for a custom person image: a 9:16 preview, a horizontal
 * strip with the original image followed by paged templates, and a bottom action button. All state
 * comes in as parameters and every action goes out through ImageCustomPersonStyleItf, so the page
 * keeps no state of its own. The selected template id and the generated image state together
 * decide whether the bottom button starts generation or moves on. The price state gates both
 * generation and regeneration. The tile, price and top bar composables below are the page's
 * building blocks, and priceOrNull unwraps the price state for them.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.components.customShimmer
import com.selretix.chanjing.ui.navigation.aigc.components.CreationPriceNotice
import com.selretix.chanjing.ui.navigation.aigc.components.output.DefaultLoadingContent
import com.selretix.chanjing.ui.navigation.aigc.components.output.parseAspectRatio
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonStyleItf
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.PERSON_MODEL_CODES
import com.selretix.chanjing.ui.theme.accentOrangeFF5500
import com.selretix.chanjing.ui.theme.accentPinkFF1969
import com.selretix.chanjing.ui.theme.background080C14
import com.selretix.chanjing.ui.theme.textAuxiliary75787E
import com.selretix.chanjing.ui.theme.textImportantF7F8FA

/**
 * Builds the whole page from caller-owned state. A null selectedTemplateId means the original
 * image is selected. In that case the generated image is ignored even if avatarUrl still holds
 * data, so switching back to the original always shows it.
 */
@Composable
fun ImageCustomPersonStylePage(
    originUrl: UiState<String>,
    avatarUrl: UiState<String>,
    selectedTemplateId: String?,
    previewPriceState: UiState<ToolsWorkPrice>,
    pagingItems: LazyPagingItems<AigcTpl>,
    itf: ImageCustomPersonStyleItf,
) {
    // While the avatar is loading, the preview shows a loading animation, the style strip is
    // dimmed and its tiles are not clickable, and the bottom button is disabled.
    val producing = avatarUrl is UiState.Loading
    // The generated image only counts when a template is selected. If a template is selected and
    // no generated data exists, displayUrl falls back to the original image.
    val generatedUrl = if (selectedTemplateId != null) avatarUrl.getStateData() else null
    val displayUrl = generatedUrl ?: originUrl.getStateData()
    val personModelCodes = PERSON_MODEL_CODES
    // A template is selected but no result has been generated for it yet
    val needGenerate = selectedTemplateId != null && avatarUrl.getStateData().takeUnless { producing } == null
    val canGoNext = !needGenerate
    val bottomText = if (needGenerate) "开始生成" else "下一步"
    // The original image must have loaded, and nothing may be generating. Generation also needs a
    // successful price, so a failed or loading price keeps the start-generation button disabled
    // until onRetryPrice succeeds.
    val bottomEnabled = originUrl is UiState.Success && !producing &&
        (!needGenerate || previewPriceState is UiState.Success)
    // The price is shown on the bottom button only when it would start a paid generation, never
    // while producing or when the button just moves on.
    val price = if (!producing && needGenerate) priceOrNull(previewPriceState) else null

    // These refresh and append load states decide which placeholder or retry tiles follow the
    // templates in the strip.
    val refreshState = pagingItems.loadState.refresh
    val appendState = pagingItems.loadState.append

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(background080C14),
        contentAlignment = Alignment.TopStart,
    ) {
        // header background
        LazyImage(
            model = R.mipmap.bg_image_custom_person_style_header,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(240.dp),
            scale = ContentScale.FillBounds,
        )

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            ImageCustomPersonTopBar(
                title = "选择喜欢的风格",
                onBack = itf::onBackClick,
            )

            if (selectedTemplateId != null) {
                // The price notice only appears once a template is selected, because choosing the
                // original image costs nothing. Its retry goes back to the caller through
                // onRetryPrice.
                CreationPriceNotice(
                    previewPriceState,
                    itf::onRetryPrice,
                )
            }

            // The 43dp horizontal padding sits on this box, so maxWidth and maxHeight below are
            // measured after it. The weight gives the preview all height left over by the other
            // rows.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 43.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Takes the widest 9:16 frame that fits both ways, capped at 288dp. For example,
                // maxWidth 274dp and maxHeight 400dp give min(274, 225, 288) = 225dp, so the frame
                // is 225 by 400dp.
                val previewWidth = minOf(maxWidth, maxHeight * (9f / 16f), 288.dp)

                Box(
                    modifier = Modifier
                        .width(previewWidth)
                        .aspectRatio(9f / 16f)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFF292C3B)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    when {
                        producing -> {
                            // The key string includes the selected template id, and an empty id
                            // stands in when none is selected.
                            DefaultLoadingContent(
                                s = "image-custom-person-style-${selectedTemplateId.orEmpty()}",
                                modifier = Modifier.fillMaxSize(),
                            )
                        }


                        else -> {
                            // Crop fills the 9:16 frame whatever shape the source image has.
                            LazyImage(
                                model = displayUrl,
                                modifier = Modifier.fillMaxSize(),
                                scale = ContentScale.Crop,
                            )

                            // One corner button serves two roles. With a generated result it
                            // regenerates and shows the price. Otherwise it calls
                            // onSwitchOriginPreview and shows an album icon.
                            val showRegenerate = generatedUrl != null
                            // In switch mode the button is always enabled. In regenerate mode it
                            // needs a successful price, and it is drawn at 55% white until then.
                            val regenerateEnabled = !showRegenerate || previewPriceState is UiState.Success
                            val tint = if (regenerateEnabled) {
                                Color.White
                            } else {
                                Color.White.copy(alpha = 0.55f)
                            }
                            Row(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(8.dp)
                                    .then(if (showRegenerate) Modifier.height(32.dp) else Modifier.size(32.dp))
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(Color.Black.copy(alpha = 0.2f))
                                    .clickable(
                                        enabled = regenerateEnabled,
                                        onClick = {
                                            if (showRegenerate) {
                                                // This repeats the price check that already controls
                                                // enabled, so the click never regenerates without a
                                                // price.
                                                if (previewPriceState is UiState.Success) itf.onRegenerateClick()
                                            } else {
                                                itf.onSwitchOriginPreview()
                                            }
                                        }
                                    )
                                    .padding(horizontal = if (showRegenerate) 4.dp else 0.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // The tint is applied only in regenerate mode, so the album icon
                                // keeps its own colours.
                                LazyImage(
                                    model = if (showRegenerate) R.drawable.ic_bean else R.drawable.ic_album_filled,
                                    modifier = Modifier
                                        .size(24.dp),
                                    contentDescription = if (showRegenerate) "重新生成" else "切换图源",
                                    colorFilter = ColorFilter.tint(tint).takeIf { showRegenerate },
                                )
                                if (showRegenerate) {
                                    // Nothing is added here unless the price state is Success.
                                    // StylePreviewBeanPrice also emits nothing for a negative
                                    // price.
                                    priceOrNull(previewPriceState)?.let {
                                        StylePreviewBeanPrice(
                                            it,
                                            tint
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The strip is dimmed to half opacity while generating. Each tile is also made
            // unclickable, so the selection cannot change mid-generation.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(91.dp)
                    .alpha(if (producing) 0.5f else 1f)
                    .padding(vertical = 8.dp),
                contentPadding = PaddingValues(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The original image is always the first tile, whatever the paging state, and it
                // is selected exactly when no template id is set.
                item(key = "origin") {
                    ImageCustomPersonStyleTile(
                        imageUrl = originUrl.getStateData(),
                        title = "原图",
                        selected = selectedTemplateId == null,
                        clickable = !producing,
                        alignment = Alignment.Center,
                        onClick = { itf.onSelectOrigin() },
                    )
                }

                // During a refresh, three shimmer tiles replace the whole template list, including
                // any items already loaded.
                if (refreshState is LoadState.Loading) {
                    items(
                        count = 3,
                        key = { "image-custom-person-style-loading-$it" },
                        contentType = { "image_custom_person_style_loading" },
                    ) {
                        ImageCustomPersonStyleLoadingTile()
                    }
                } else {
                    // peek reads an item without triggering a page load, which keeps the key
                    // lambda side-effect free. Placeholders with no item get an index-based key.
                    items(
                        count = pagingItems.itemCount,
                        key = { index -> pagingItems.peek(index)?.id ?: "image_custom_person_template_$index" },
                        contentType = { "image_custom_person_template" },
                    ) { index ->
                        val item = pagingItems[index] ?: return@items
                        ImageCustomPersonStyleTile(
                            imageUrl = item.photo,
                            title = item.title,
                            selected = item.id == selectedTemplateId,
                            clickable = !producing,
                            alignment = if ((item.type == 3 || item.type == 4) && item.aspectRatio.parseAspectRatio() >= 0.75f) Alignment.Center else Alignment3div4,
                            onClick = { itf.onSelectTemplate(item) },
                        )
                    }

                    // A refresh error takes priority over append state, so at most one retry tile
                    // appears, after the loaded templates. Both retry tiles call the paging retry.
                    if (refreshState is LoadState.Error) {
                        item(key = "style-retry", contentType = "image_custom_person_style_retry") {
                            ImageCustomPersonStyleRetryTile(
                                enabled = !producing,
                                onClick = pagingItems::retry,
                            )
                        }
                    } else if (appendState is LoadState.Error) {
                        item(key = "style-append-retry", contentType = "image_custom_person_style_retry") {
                            ImageCustomPersonStyleRetryTile(
                                enabled = !producing,
                                onClick = pagingItems::retry,
                            )
                        }
                    } else if (appendState is LoadState.Loading) {
                        // These reuse the refresh shimmer keys. That is allowed because this
                        // branch only runs when refresh is not Loading, so the two key sets never
                        // appear together.
                        items(
                            count = 3,
                            key = { "image-custom-person-style-loading-$it" },
                            contentType = { "image_custom_person_style_loading" },
                        ) {
                            ImageCustomPersonStyleLoadingTile()
                        }
                    }
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(background080C14)
                    .navigationBarsPadding()
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The click repeats the same rules as enabled. It moves on when nothing needs
                // generating, and otherwise opens the generation confirmation only with a
                // successful price.
                Button(
                    onClick = {
                        if (canGoNext) {
                            itf.onNextClick()
                        } else if (previewPriceState is UiState.Success) {
                            itf.onOpenCreatePreviewConfirm()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    enabled = bottomEnabled,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = textImportantF7F8FA,
                        contentColor = background080C14,
                        disabledContainerColor = textAuxiliary75787E,
                        disabledContentColor = background080C14,
                    ),
                ) {


                    // The 22dp box pins the label height, so the row keeps its height whether or
                    // not the price is shown.
                    Box(
                        modifier = Modifier.height(22.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = bottomText,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.sp,
                            lineHeight = 22.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // Button content is a row, so the price pieces appear inline to the right of
                    // the label, 10dp away.
                    price?.let { price ->
                        StyleBeanPrice(
                            price = price,
                            color = background080C14,
                            startSpacing = 10.dp
                        )
                    }

                }
            }
        }
    }
}






/**
 * A shimmer tile the same 56 by 75dp size as a template tile, so the strip does not jump when real
 * items arrive.
 */
@Composable
private fun ImageCustomPersonStyleLoadingTile() {
    Box(
        modifier = Modifier
            .size(56.dp, 75.dp)
            .clip(RoundedCornerShape(4.dp))
            .customShimmer()
            .background(Color.White.copy(alpha = 0.12f)),
    )
}

/**
 * Wider than a template tile at 88dp, to fit the two-line failure and retry text. The click is
 * disabled while generating.
 */
@Composable
private fun ImageCustomPersonStyleRetryTile(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(88.dp, 75.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(Color.White.copy(alpha = 0.08f))
            .clickable(
                enabled = enabled,
                onClick = onClick,
            )
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "加载失败\n点击重试",
            color = textImportantF7F8FA,
            fontSize = 11.sp,
            lineHeight = 17.sp,
        )
    }
}

/**
 * One tile in the style strip, with the image cropped to 56 by 75dp and the title over a dark fade
 * at the bottom.
 */
@Composable
private fun ImageCustomPersonStyleTile(
    imageUrl: String?,
    title: String,
    selected: Boolean,
    clickable: Boolean,
    alignment: Alignment,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(56.dp, 75.dp)
            .clip(RoundedCornerShape(4.dp))
            .then(
                if (selected) {
                    // Drawn after the clip, with the same 4dp corner shape, so the gradient border
                    // follows the rounded corners.
                    Modifier.border(
                        width = 1.dp,
                        brush = Brush.horizontalGradient(listOf(accentOrangeFF5500, accentPinkFF1969)),
                        shape = RoundedCornerShape(4.dp),
                    )
                } else {
                    Modifier
                },
            )
            .clickable(enabled = clickable, onClick = onClick),
    ) {
        LazyImage(
            model = imageUrl,
            modifier = Modifier.fillMaxSize(),
            scale = ContentScale.Crop,
            alignment = alignment,
        )
        // This 16dp bottom fade from transparent to 85% black keeps the white title readable over
        // any image.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(16.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.85f))))
                .padding(horizontal = 4.dp, vertical = 2.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.Default.copy(
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.sp,
                )
            )
        }
        // The check mark appears only on the selected tile, in the top-end corner.
        if (selected) {
            LazyImage(
                model = R.drawable.ic_checked,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(20.dp,15.dp),
                contentDescription = "",
            )
        }
    }
}

/**
 * The title is centred across the full bar width, and the back button overlays its start edge.
 * This keeps the title truly centred whatever the button's size.
 */
@Composable
fun ImageCustomPersonTopBar(
    title: String,
    onBack: () -> Unit,
    backIconSize: androidx.compose.ui.unit.Dp = 24.dp,
    titleLineHeight: androidx.compose.ui.unit.TextUnit = 22.sp,
) {
    // statusBarsPadding comes before height, so the bar's total height is the status bar inset
    // plus 44dp of content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(44.dp)
            .padding(horizontal = 8.dp),
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(44.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = title,
                color = textImportantF7F8FA,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp,
                lineHeight = titleLineHeight,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        IconButton(
            onClick = onBack,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(40.dp),
        ) {
            LazyImage(
                model = R.drawable.ic_arrow_back_white,
                modifier = Modifier.size(backIconSize),
                contentDescription = "返回",
            )
        }
    }
}

/**
 * Emits its pieces straight into the caller's row: a spacer, a diamond icon, the price, and a
 * struck-through original price. A negative price emits nothing at all, not even the leading
 * spacer.
 */
@Composable
private fun StyleBeanPrice(
    price: ToolsWorkPrice,
    color:Color,
    startSpacing: androidx.compose.ui.unit.Dp,
) {
    // === Price ===
    if (price.price < 0)
        return

    Spacer(Modifier.width(startSpacing))

    LazyImage(
        modifier = Modifier
            .size(14.dp),
        model = R.drawable.ic_diamond_buy,
        contentDescription = "",
        colorFilter = ColorFilter.tint(color = color)
    )

    Spacer(Modifier.width(2.dp))

    Box(
        modifier = Modifier
            .height(20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = price.price.toString(),
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp,
            lineHeight = 20.sp,
            maxLines = 1,
        )
    }

    // The original price is only shown when it is higher than the current one. For example, price
    // 10 and originPrice 15 show "10" then a faded, struck-through "15", while equal values show
    // just "10".
    if (price.price >= 0 && price.originPrice > price.price) {
        Spacer(Modifier.width(2.dp))
        Box(
            modifier = Modifier
                .height(20.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = price.originPrice.toString(),
                color = color.copy(alpha = 0.5f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp,
                textDecoration = TextDecoration.LineThrough,
                lineHeight = 20.sp,
                maxLines = 1,
            )

        }
    }
}


/**
 * A shorter form of StyleBeanPrice for the preview's regenerate button. It shows no original price
 * and uses a fixed 4dp leading gap, and a negative price emits nothing.
 */
@Composable
private fun StylePreviewBeanPrice(
    price: ToolsWorkPrice,
    color:Color,
) {
    // === Price ===
    if (price.price < 0)
        return

    Spacer(Modifier.width(4.dp))

    LazyImage(
        modifier = Modifier
            .size(14.dp),
        model = R.drawable.ic_diamond_buy,
        contentDescription = "",
        colorFilter = ColorFilter.tint(color = color)
    )

    Spacer(Modifier.width(2.dp))

    Box(
        modifier = Modifier
            .height(20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = price.price.toString(),
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp,
            lineHeight = 20.sp,
            maxLines = 1,
        )
    }

}

/**
 * Only a Success state yields a price. Loading, Idle and Error all give null, so callers treat any
 * non-success as "no price to show".
 */
fun priceOrNull(state: UiState<ToolsWorkPrice>): ToolsWorkPrice? {
    return when (state) {
        is UiState.Success -> state.data
        is UiState.Loading, UiState.Idle, is UiState.Error -> null
    }
}
