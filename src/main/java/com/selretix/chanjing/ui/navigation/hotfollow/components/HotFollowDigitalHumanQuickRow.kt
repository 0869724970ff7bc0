/*
 * Builds a horizontal quick-pick row of digital human cards. The row holds a smart-match card, an
 * optional card for a selected model that no public preview shows, up to ten public previews, and
 * an optional loading or error card. The public list is first turned into deduplicated preview
 * records. The current selection then decides which card is highlighted, and the checks below
 * leave at most one highlighted. The row's scroll state feeds an end-release state, which sizes
 * the trailing padding and indicator and is handed, along with onEndReleaseTrigger, to
 * endReleaseBehavior.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.components.rememberEndReleaseState
import com.selretix.chanjing.ui.components.endReleaseBehavior
import com.selretix.chanjing.ui.components.endReleaseSlot
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4

/**
 * Status card the row shows in place of content: it shows a spinner while loading, otherwise a
 * message that can be tapped to retry.
 */
@Composable
private fun HotFollowDigitalHumanPreviewStatus(
    loading: Boolean,
    message: String?,
    onClick: () -> Unit,
) {
    // The card only takes clicks when it is not loading and has a message. In this file's caller,
    // loading false always comes with a non-null error, so the error card is always tappable.
    Box(
        modifier = Modifier
            .size(width = CardWidthDp, height = CardHeightDp)
            .clip(RoundedCornerShape(8.dp))
            .background(textImportant_F7F8FA.copy(alpha = 0.06f))
            .clickable(enabled = !loading && message != null, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                strokeWidth = 2.dp,
                color = textNextEmphasis_C9CDD4,
            )
        } else {
            // A null or blank message falls back to a fixed retry prompt, so the card never
            // renders empty.
            Text(
                text = message.orEmpty().ifBlank { "加载失败，点击重试" },
                color = textNextEmphasis_C9CDD4,
                fontSize = 11.sp,
                lineHeight = 16.sp,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 8.dp),
            )
        }
    }
}

/**
 * Callers pass in all state; the function only derives what to show and forwards clicks. Tapping
 * the smart-match card or the fixed-model card calls onSmartMatchClick, tapping a preview calls
 * onPublicItemClick with its selection, and tapping the error card calls onRetryLoad.
 */
@Composable
internal fun HotFollowDigitalHumanQuickRow(
    publicSpuList: List<DigitalHumanListItem>,
    selectedDigitalHumanModel: DigitalHumanResolvedModel?,
    publicSelection: PublicSelection?,
    digitalQuickLoading: Boolean,
    digitalQuickLastError: String?,
    onSmartMatchClick: () -> Unit,
    onPublicItemClick: (PublicSelection) -> Unit,
    onRetryLoad: () -> Unit,
    onEndReleaseTrigger: () -> Unit,
) {
    // The limit of 10 is applied before filtering. For example, if 3 of the first 10 items lack a
    // usable SKU, only 7 previews remain, and items past the tenth are never considered.
    val previewItems = publicSpuList
        .take(10)
        .mapNotNull { item ->
            val displaySkuId = item.presentation.displaySkuId?.takeIf { it.isNotBlank() }
                ?: return@mapNotNull null
            // Items that are not the Public variant are dropped, because a preview needs an spuId
            // to build its PublicSelection.
            val spuId = (item as? DigitalHumanListItem.Public)?.spuId ?: return@mapNotNull null
            // The stableId is also the LazyRow key below, and displayedModelKey compares against
            // it to pick the highlighted preview.
            HotFollowDigitalHumanPreview(
                stableId = "sku:$displaySkuId",
                spuId = spuId,
                skuId = displaySkuId,
                personId = item.presentation.displayPersonId?.takeIf { it.isNotBlank() },
                name = item.presentation.name,
                imageUrl = item.presentation.previewUrl,
                selection = PublicSelection(displaySkuId, spuId),
            )
        }
        .distinctBy { it.spuId }
    // The selected model gets its own card only when none of the public previews already shows it
    val fixedModel = selectedDigitalHumanModel?.takeIf { model ->
        model.id.isNotBlank() &&
            model.id != "SMART_MATCH_ID" &&
            previewItems.none { isPreviewSelected(it, model, publicSelection) }
    }
    // The spinner only appears while nothing has loaded yet; a reload over a non-empty list shows
    // no placeholder.
    val showRetryState = publicSpuList.isEmpty() && digitalQuickLoading
    // An error still shows its card when previews exist, and it then sits after them at the end of
    // the row.
    val showErrorState = !showRetryState && digitalQuickLastError != null
    val showPlaceholder = showRetryState || showErrorState
    val hasFixedModel = fixedModel != null
    // Smart match is highlighted only when neither a resolved model nor a public selection is set.
    val showSmartMatchSelected = selectedDigitalHumanModel == null && publicSelection == null
    val listState = rememberLazyListState()
    val endReleaseState = rememberEndReleaseState(listState, 72.dp, 96.dp, false)
    // Called with a progress value and a move flag. The progress is clamped to 0..1 before use,
    // and its width matches the row's end content padding, so both use the same revealThreshold.
    val endReleaseIndicator: @Composable LazyItemScope.(Float, Boolean) -> Unit = { progress, shouldMove ->
        val clampProgress = progress.coerceIn(0f, 1f)
        Column(
            modifier = Modifier
                .width(endReleaseState.revealThreshold)
                .height(CardHeightDp)
                .clip(
                    RoundedCornerShape(
                        topStart = 8.dp,
                        bottomStart = 8.dp,
                    )
                )
                .background(
                    if (clampProgress > 0f) {
                        // The fill fades in with progress. For example, a progress of 0.5 gives
                        // alpha 0.03, and a progress of 1 or more gives the full 0.06.
                        textImportant_F7F8FA.copy(alpha = 0.06f * clampProgress)
                    } else {
                        Color.Transparent
                    }
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The label switches to its release prompt once shouldMove is true.
            Text(
                text = if (shouldMove) "松手\n进入" else "更\n多",
                softWrap = false,
                maxLines = 2,
                style = TextStyle.Default.copy(
                    color = textImportant_F7F8FA,
                    fontSize = 11.sp,
                    fontWeight = FontWeight(400),
                ),
            )
            Spacer(modifier = Modifier.height(4.dp))
            LazyImage(
                R.mipmap.next,
                modifier = Modifier
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(
                        if (clampProgress > 0f) {
                            textImportant_F7F8FA.copy(alpha = 0.06f * clampProgress)
                        } else {
                            Color.Transparent
                        }
                    )
                    .padding(1.7.dp),
                contentDescription = "next",
                colorFilter = ColorFilter.tint(textImportant_F7F8FA),
            )
        }
    }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 14.dp),
    ) {
        // Only the first preview that matches the selected model is highlighted. When no resolved
        // model is given, the key is null and no preview is highlighted, even if publicSelection
        // is set.
        val displayedModelKey = previewItems.firstOrNull { preview ->
            selectedDigitalHumanModel != null && isPreviewSelected(preview, selectedDigitalHumanModel, publicSelection)
        }?.stableId
        // endReleaseBehavior wraps the whole row and receives the shared endReleaseState, which is
        // also built from listState.
        Box(
            modifier = Modifier.fillMaxWidth().endReleaseBehavior(endReleaseState, onEndReleaseTrigger),
            content = {
                LazyRow(
                    state = listState,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        start = 0.dp,
                        end = endReleaseState.revealThreshold,
                    ),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The indicator lambda above is passed to endReleaseSlot together with the
                    // same state.
                    endReleaseSlot(endReleaseState, content = endReleaseIndicator)
                    item {
                        // The smart-match card has no image URL; its image depends on
                        // DigitalHumanPreviewTile's handling of an empty string.
                        DigitalHumanPreviewTile(
                            name = "智能匹配",
                            imageUrl = "",
                            selected = showSmartMatchSelected,
                            tag = "smart_match",
                            onClick = onSmartMatchClick,
                        )
                    }
                    // fixedModel exists only when no preview matches the selected model, so this
                    // card is always drawn selected and never competes with a highlighted preview.
                    if (hasFixedModel && fixedModel != null) {
                        item {
                            // A blank name shows the model id instead.
                            val modelName = fixedModel.name.ifBlank { fixedModel.id }
                            DigitalHumanPreviewTile(
                                name = modelName,
                                imageUrl = fixedModel.picUrl.orEmpty(),
                                selected = true,
                                tag = fixedModel.id,
                                onClick = onSmartMatchClick,
                            )
                        }
                    }
                    // Keys come from the SKU-based stableId; the list was deduplicated by spuId
                    // earlier.
                    items(
                        items = previewItems,
                        key = { it.stableId },
                    ) { preview ->
                        DigitalHumanPreviewTile(
                            name = preview.name,
                            imageUrl = preview.imageUrl.orEmpty(),
                            selected = preview.stableId == displayedModelKey,
                            tag = preview.skuId,
                            onClick = { onPublicItemClick(preview.selection) },
                        )
                    }
                    // The status card is always the last item, after the previews.
                    if (showPlaceholder) {
                        item {
                            HotFollowDigitalHumanPreviewStatus(
                                loading = showRetryState,
                                message = if (showErrorState) digitalQuickLastError else null,
                                onClick = onRetryLoad,
                            )
                        }
                    }
                }
            },
        )
    }
}
