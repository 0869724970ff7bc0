/*
 * Renders the home template feed's stateless pieces: a 3:4 template card, a header with a
 * scrollable tag strip, and a footer status line. The header and footer both read the same
 * HomeTemplateState, and the card takes an item and the current tag. None of them keep state. User
 * actions leave only through the callbacks (onClick, onAction, onTagSelected, onRetry). The card's
 * preview playback depends on the isVisible and visibleFraction values the caller passes in.
 */
package com.selretix.chanjing.ui.navigation.home.v2.components

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateTag
import com.selretix.chanjing.ui.navigation.home.v2.proto.isHotTag
import com.selretix.chanjing.ui.navigation.home.v2.proto.isVideoTag
import com.selretix.chanjing.ui.navigation.home.v2.proto.HomeTemplateState

/**
 * Taps on the inner action button go to onAction, because the innermost clickable gets the gesture
 * first; taps anywhere else on the card go to onClick.
 */
@Composable
fun HomeTemplateCard(
    item: AiCommunityList.Response.Item,
    tag: HomeTemplateTag,
    isVisible: Boolean,
    visibleFraction: Float,
    onClick: () -> Unit,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(3f / 4f)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White.copy(alpha = 0.04f))
            .semantics { contentDescription = item.customPersonName }
            .clickable(role = Role.Button, onClick = onClick)
    ) {
        // Captured from BoxWithConstraints so the action button's maximum width can scale with the
        // real card width further down.
        val cardWidth = maxWidth
        // takeIf turns blank strings into null, so an empty photo or video counts as missing for
        // the cover fallback and the preview check.
        val photo = item.photo.takeIf { it.isNotBlank() }
        val video = item.video.takeIf { it.isNotBlank() }
        // Fall back to the video URL as cover when there is no photo
        val cover = photo ?: video
        // When photo and video are both blank, no image is drawn and only the faint white
        // background shows.
        cover?.let {
            LazyImage(
                model = it,
                modifier = Modifier.fillMaxSize(),
                contentDescription = item.customPersonName,
                scale = ContentScale.Crop,
                requestBuilder = { listener(onError = { _, _ -> Log.w("HomeTemplateCard", "cover load failed, photo=$photo") }) }
            )
        }
        // Declared after the cover, so the video is drawn on top of it. Playback is enabled only
        // while more than 60% of the card is visible: 0.6 exactly stays disabled, 0.61 plays.
        if (isHotTag(tag) && video != null) {
            HomePreviewVideo(
                videoUrl = video,
                enabled = isVisible && visibleFraction > 0.6f,
                modifier = Modifier.fillMaxSize()
            )
        }

        // Overlays the bottom of the card. The gradient runs from transparent to 80% black so the
        // white name text stays readable over any cover.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .heightIn(min = 40.28.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.8f)
                        )
                    )
                )
                .padding(horizontal = 12.dp, vertical = 5.5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The name takes all width left over after the button. When there is no name, a
            // weighted Spacer takes that width instead, which keeps the button at the right edge.
            if (item.customPersonName.isNotBlank()) {
                Text(
                    modifier = Modifier.weight(1f),
                    fontSize = 12.sp,
                    text = item.customPersonName,
                    color = Color.White,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    lineHeight = 16.sp
                )
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }

            // Non-video tags with non-blank makeBtnText show that text trimmed; all other cases
            // use the fixed default label. The 24dp taken off the card width matches the row's
            // 12dp horizontal padding on each side. For a 180dp card the cap is 156 × 0.55 =
            // 85.8dp, or 156dp with no name. For a 120dp card, 96 × 0.55 = 52.8dp, which is raised
            // to the 57dp floor.
            Text(
                text = if (!isVideoTag(tag) && tag.makeBtnText.isNotBlank()) tag.makeBtnText.trim() else "做同款",
                fontSize = 12.sp,
                color = Color(0xFF1D2129),
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    // Without a name the button may span the whole row, otherwise at most 55% of it
                    .widthIn(
                        min = 57.dp,
                        max = maxOf(
                            57.dp,
                            (cardWidth - 24.dp) * (if (item.customPersonName.isBlank()) 1f else 0.55f)
                        )
                    )
                    .heightIn(min = 29.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = Color.White)
                    .clickable(role = Role.Button, onClick = onAction)
                    .padding(horizontal = 10.dp, vertical = 6.dp)
            )
        }
    }
}

/**
 * Chooses exactly one of three states: a spinner, a retry message, or the tag list. Each one is
 * decided from whether loading or an error is present and whether any tags are already held.
 */
@Composable
fun HomeTemplateCategoryBar(
    state: HomeTemplateState,
    onTagSelected: (Long) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 88.dp)
            .padding(top = 12.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight with fill = false lets a long title shrink while keeping the icon right after the
        // text rather than at the far edge.
        Row(
            modifier = Modifier.padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(
                text = "行业爆款，一键做同款",
                color = Color.White,
                fontSize = 18.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f, fill = false)
            )
            Image(
                painter = painterResource(R.drawable.laba_heng),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Shown only on the first load. Once tags exist, a reload keeps showing the current list
        // instead of the spinner.
        if (state.tagsLoading && state.tags.isEmpty()) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(start = 14.dp)
                    .size(20.dp),
                strokeWidth = 2.dp,
                color = Color.White
            )
        } else if (state.tagsError != null && state.tags.isEmpty()) {
            // Like the spinner, the error is only shown while there are no tags. Tapping it calls
            // onRetry.
            Text(
                text = "分类加载失败，点击重试",
                color = Color.White.copy(alpha = 0.65f),
                fontSize = 13.sp,
                lineHeight = 18.sp,
                modifier = Modifier
                    .clickable(role = Role.Button, onClick = onRetry)
                    .padding(horizontal = 14.dp, vertical = 8.dp)
            )
        } else {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // A tag is highlighted only when its id equals selectedTagId. If no id matches,
                // every tag is drawn unselected.
                items(state.tags) { tag ->
                    val selected = tag.id == state.selectedTagId

                    // selectable with Role.Tab reports the selected state to accessibility
                    // services. Tapping calls onTagSelected even when the tag is already selected.
                    Text(
                        text = tag.name,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        color = when (selected) {
                            true -> Color.White
                            false -> Color.White.copy(alpha = 0.5f)
                        },
                        fontWeight = when (selected) {
                            true -> FontWeight.SemiBold
                            false -> FontWeight.Normal
                        },
                        modifier = Modifier
                            .selectable(
                                selected = selected,
                                role = Role.Tab,
                                onClick = { onTagSelected(tag.id) }
                            )
                            .padding(vertical = 6.dp)
                    )
                }
            }
        }
    }
}

/**
 * onRetry serves both as the retry action after a failure and as the load-more action when more
 * pages exist.
 */
@Composable
fun HomeTemplateFooter(
    state: HomeTemplateState,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The branch order decides priority: loading beats errors, errors beat the empty message, and
    // empty beats the paging text. For example, loading = true with error set shows the loading
    // text. Tag loading and tag errors count the same as item loading and item errors.
    val text = when {
        state.loading || state.tagsLoading -> "加载中"
        state.error != null || state.tagsError != null -> "加载失败，点击重试"
        state.items.isEmpty() -> "暂无模板"
        state.hasMore -> "加载更多"
        else -> "已经到底了"
    }
    // Clickable only when nothing is loading and there is either an error to retry or more items
    // to fetch. The empty and end-of-list texts ignore taps.
    Text(
        text = text,
        color = Color.White.copy(alpha = 0.5f),
        fontSize = 13.sp,
        lineHeight = 18.sp,
        textAlign = TextAlign.Center,
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = !state.loading && !state.tagsLoading && (state.error != null || state.tagsError != null || state.hasMore),
                role = Role.Button,
                onClick = onRetry
            )
            .padding(24.dp)
    )
}
