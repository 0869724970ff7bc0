/*
 * Renders the home screen's hot-topics section: a header with two tabs and a close icon, then
 * either a loading shimmer, an empty view or a list of topic cards. `HotTopicsSection` gets a
 * `CopywritingRp` from Koin and collects its hot and focus lists, their loading flags and a
 * has-more flag as lifecycle-aware state. The local `selectedIndex` picks which list is shown, and
 * tapping a tab both switches it and asks the view model to load that list. The hot tab uses a
 * `LazyColumn` whose items call `hotTopicsListItem`, and that function starts loading the next
 * page as the list nears its end. Both tabs draw each spot with `HotTopicCard`, whose tap areas
 * forward the spot, its videos or a label to the caller's callbacks.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil3.compose.SubcomposeAsyncImage

import com.selretix.chanjing.R
import com.selretix.chanjing.ext.net.HotSpotListDto
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.selretix.chanjing.ext.toWanString
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.theme.background_3A3A3A
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textSecondary_75787E

import org.koin.compose.viewmodel.koinViewModel

/**
 * Header and body share one `CopywritingRp`; every reload, close or refresh goes through it, and
 * `onRefreshClick` receives that same instance so the caller can act on it after the view model
 * call has been made.
 */
@Composable
fun HotTopicsSection(
    onRefreshClick: (CopywritingRp) -> Unit = {},
    onVideoListClick: (List<HotSpotListDto.HotSpot.Video>) -> Unit = {},
    onSpotClick: (HotSpotListDto.HotSpot) -> Unit,
    onLabelClick: (HotSpotListDto.HotSpot, HotSpotListDto.HotSpot.Label) -> Unit,
) {
    // `koinViewModel` resolves the instance scoped to the nearest ViewModelStoreOwner, so the
    // cards and callbacks here all work on the same state.
    val copywritingRp = koinViewModel<CopywritingRp>()
    val cardHotUiState by copywritingRp.cardHotUiState.collectAsStateWithLifecycle()
    val cardFocusUiState by copywritingRp.cardFocusUiState.collectAsStateWithLifecycle()
    val loadingState by copywritingRp.cardHotLoading.collectAsStateWithLifecycle()
    val focusLoadingState by copywritingRp.cardFocusLoading.collectAsStateWithLifecycle()
    val hasMoreData by copywritingRp.hasMoreData.collectAsStateWithLifecycle()
    // Spots with a null or empty `directionList` are dropped, so every card shown has a first
    // direction to use as its title. The filter runs again on each recomposition, and an
    // all-filtered result counts as empty, which shows the empty view.
    val cardHotUiStateFilter = cardHotUiState.filter {
        !it.directionList.isNullOrEmpty()
    }
    val cardFocusUiStateFilter = cardFocusUiState.filter {
        !it.directionList.isNullOrEmpty()
    }
    // Created once for the whole section so the hot list keeps its scroll position across
    // recompositions, including while the focus tab is shown.
    val listState = rememberLazyListState()
    // Plain `remember` keeps the tab across recompositions but not across activity recreation,
    // where it starts again on the hot tab.
    val selectedIndex = remember { mutableIntStateOf(0) } // 0: 热门, 1: 关注
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_hot_card_title),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp),
                )
                Row(
                    modifier = Modifier.padding(
                        start = 5.dp,
                    ),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // A selected tab is bold and fully white; the other is normal weight at 60%
                    // alpha. Tapping a tab reloads its list even when that tab is already
                    // selected.
                    Text(
                        text = stringResource(R.string.str_hot_title),
                        color = if (selectedIndex.intValue == 0) Color.White else Color.White.copy(
                            alpha = 0.6f
                        ),
                        fontSize = 15.sp,
                        fontWeight = if (selectedIndex.intValue == 0) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier.throttleClickable(onClick = {
                            selectedIndex.intValue = 0
                            copywritingRp.loadHotSpotList()
                        })
                    )

                    Text(
                        text = stringResource(R.string.str_focus_title),
                        color = if (selectedIndex.intValue == 1) Color.White else Color.White.copy(
                            alpha = 0.6f
                        ),
                        fontSize = 15.sp,
                        fontWeight = if (selectedIndex.intValue == 1) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier.throttleClickable(onClick = {
                            selectedIndex.intValue = 1
                            copywritingRp.loadHotSpotAttentionList()
                        })
                    )
                }
            }
            // The close icon first calls `setHotCardClose` on the view model and only then hands
            // the view model to `onRefreshClick`.
            Image(
                painter = painterResource(R.drawable.ic_close_hot),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .throttleClickable(onClick = {
                        copywritingRp.setHotCardClose()
                        onRefreshClick.invoke(copywritingRp)
                    }),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Any index other than 0 or 1 renders nothing below the header.
        when (selectedIndex.intValue) {
            0 -> {
                // The loading flag is checked first, so while a reload runs the shimmer replaces
                // any list that is already cached.
                if (loadingState) {
                    HotTopicsShimmer()
                } else if (cardHotUiStateFilter.isEmpty()) {
                    // The empty view's button reloads the hot list and then notifies the caller
                    // with the view model.
                    TopicHotEmptyView(
                        onActionClick = {
                            copywritingRp.loadHotSpotList()
                            onRefreshClick.invoke(copywritingRp)
                        },
                    )
                } else {
                    // 列表
                    val count = cardHotUiStateFilter.size
                    // `weight(1f)` gives the lazy list the height left in the column after the
                    // header and the 16dp spacer, which gives the `LazyColumn` a bounded height.
                    LazyColumn(
                        state = listState,
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Only the item index is passed per row; `hotTopicsListItem` reads the
                        // spot from the filtered list and uses `count` to decide when to page.
                        items(count) { i ->
                            hotTopicsListItem(
                                list = cardHotUiStateFilter,
                                onVideoListClick = onVideoListClick,
                                copywritingRp = copywritingRp,
                                onSpotClick,
                                onLabelClick,
                                hasMoreData = hasMoreData,
                                count = count,
                                i = i,
                            )
                        }
                    }
                }
            }

            1 -> {
                if (focusLoadingState) {
                    HotTopicsShimmer()
                } else if (cardFocusUiStateFilter.isEmpty()) {
                    // Unlike the hot tab's empty view, this one also calls `setHotCardClose`
                    // before reloading the focus list, then notifies the caller.
                    TopicHotEmptyView(
                        onActionClick = {
                            copywritingRp.setHotCardClose()
                            copywritingRp.loadFocusList()
                            onRefreshClick.invoke(copywritingRp)
                        },
                    )
                } else {
                    // Every focus card is composed at once and no load-more trigger exists for
                    // this list, so it shows only what `cardFocusUiState` already holds.
                    Column {
                        // 列表（不滚动）
                        cardFocusUiStateFilter.forEach { spot ->
                            HotTopicCard(
                                spot = spot,
                                onVideoListClick = onVideoListClick,
                                onSpotClick = { s -> onSpotClick.invoke(s) },
                                onLabelClick = onLabelClick,
                            )
                            // Added to the card's own 12dp bottom padding, this gives 24dp between
                            // focus cards, the same as the hot list's 12dp `spacedBy` plus that
                            // padding.
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }
                }
            }

            else -> {}
        }
    }
}

/**
 * Draws the hot spot at index `i` and adds two things the focus tab lacks: spot taps are logged
 * through `trackEvent` with the spot id before being forwarded, and a chosen item starts the next
 * page load.
 */
@Composable
private fun hotTopicsListItem(
    list: List<HotSpotListDto.HotSpot>,
    onVideoListClick: (List<HotSpotListDto.HotSpot.Video>) -> Unit,
    copywritingRp: CopywritingRp,
    onSpotClick: (HotSpotListDto.HotSpot) -> Unit,
    onLabelClick: (HotSpotListDto.HotSpot, HotSpotListDto.HotSpot.Label) -> Unit,
    hasMoreData: Boolean,
    count: Int,
    i: Int,
) {
    val spot = list[i]
    HotTopicCard(
        spot = spot,
        onVideoListClick = onVideoListClick,
        onSpotClick = { s ->
            copywritingRp.trackEvent(
                eventCode = AppConstant.EventCode.HOME_HOT_TOPIC_SPOT_CLICK,
                eventParams = arrayOf(s.id),
            )
            onSpotClick.invoke(s)
        },
        onLabelClick = { s, l ->
            onLabelClick.invoke(s, l)
        },
    )
    // 触底自动加载
    if (hasMoreData) {
        // With six or fewer items, the first item triggers, so a short first page still
        // auto-loads more.
        if (count > 0) {
            // The trigger is six items before the end: with `count` 20 it fires when item 14 is
            // composed, and after a page brings `count` to 40 the trigger moves to item 34.
            if (i == maxOf(count - 6, 0)) {
                // Keyed on `Unit`, the effect launches once each time the trigger item enters
                // composition while the condition holds, not on every recomposition of that item.
                LaunchedEffect(Unit) {
                    copywritingRp.loadMoreHotSpotList()
                }
            }
        }
    }
}

/**
 * Shows an illustration, a message and a pill button; the default `onActionClick` does nothing, so
 * the button is inert unless a caller supplies an action.
 */
@Composable
fun TopicHotEmptyView(
    onActionClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        Image(
            painter = painterResource(R.drawable.ic_join_kol_arg_main),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit
        )
        Text(
            text = stringResource(R.string.str_over_data),
            color = textSecondary_75787E,
            fontSize = 12.sp,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp),
        )
        Spacer(modifier = Modifier.height(24.dp))

        // The clip comes before the background so the 6%-white fill follows the 22dp rounded
        // shape.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(22.dp))
                .background(Color.White.copy(alpha = 0.06f))
                .throttleClickable(
                    onClick = {
                        onActionClick.invoke()
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(R.string.str_to_look),
                color = textImportant_F7F8FA,
                fontSize = 12.sp,
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 5.5.dp)
            )
        }
        Spacer(modifier = Modifier.height(64.dp))
    }
}

/**
 * Draws one spot as a card with a video thumbnail, the first direction's text and label, a hot
 * score, the spot title and a detail link. The tap areas send different things: the thumbnail
 * sends `spot.videoList`, the detail link sends the spot, and the card body and title send
 * `onLabelClick` with the spot and a default `Label`.
 */
@Composable
fun HotTopicCard(
    spot: HotSpotListDto.HotSpot,
    onVideoListClick: (List<HotSpotListDto.HotSpot.Video>) -> Unit,
    onSpotClick: (HotSpotListDto.HotSpot) -> Unit,
    onLabelClick: (HotSpotListDto.HotSpot, HotSpotListDto.HotSpot.Label) -> Unit,
) {
    // The card carries 16dp horizontal padding of its own, on top of the section column's 16dp.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White.copy(alpha = 0.06f)
        ),
        shape = RoundedCornerShape(12.dp),
        onClick = { onLabelClick.invoke(spot, HotSpotListDto.HotSpot.Label()) },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The thumbnail is 63dp wide and 69dp tall; the row below reuses the 63dp width
                // and the text column reuses the 69dp height so the pieces line up.
                Box(
                    modifier = Modifier
                        .height(69.dp)
                        .width(63.dp)
                        .background(
                            color = background_3A3A3A,
                            shape = RoundedCornerShape(8.dp),
                        ).throttleClickable(onClick = {
                            onVideoListClick.invoke(spot.videoList)
                        }),
                    contentAlignment = Alignment.Center
                ) {
                    // `firstOrNull` gives a null model when the spot has no videos. The error slot
                    // is empty, so on failure the box's dark rounded background stays visible.
                    SubcomposeAsyncImage(
                        model = spot.videoList.firstOrNull()?.coverUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(6.dp)),
                        contentScale = ContentScale.Crop,
                        // 加载中占位
                        loading = {
                            Box(
                                modifier = Modifier
                                    .background(
                                        color = ImageShimmerConstant.defaultShimmerTheme.color,
                                        shape = RectangleShape,
                                    )
                                    .size(16.dp),
                            )
                        },
                        // 加载失败
                        error = {
                        },
                    )
                    // Declared after the image so the Box draws the play badge on top of the
                    // cover.
                    Image(
                        painter = painterResource(R.drawable.ic_play),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.Center)
                            .background(
                                color = Color(0xFF1F1F1F).copy(alpha = 0.40f),
                                shape = CircleShape
                            )
                            .padding(2.dp),
                        contentScale = ContentScale.FillBounds,
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                Row {
                    // The fixed 69dp height matches the thumbnail, which lets the weighted spacer
                    // below push the divider to the thumbnail's bottom edge.
                    Column(
                        modifier = Modifier.height(69.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The filter in `HotTopicsSection` ensures the list is non-empty,
                                // but the first entry's `direction` can still be null, which shows
                                // an empty title.
                                Text(
                                    text = spot.directionList?.firstOrNull()?.direction ?: "",
                                    color = Color.White,
                                    fontWeight = FontWeight.Medium,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                    style = TextStyle(fontSize = 13.sp, lineHeight = 18.sp),
                                )
                                // The hashtag line is added only when the first direction has a
                                // `labelSecondName`, so the column may hold just the title.
                                spot.directionList?.firstOrNull()?.labelSecondName?.let { labelName ->
                                    Text(
                                        text = "#$labelName",
                                        color = Color.White.copy(alpha = 0.6f),
                                        style = TextStyle(fontSize = 11.sp, lineHeight = 16.sp),
                                        modifier = Modifier
                                            .padding(top = 5.dp),
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.width(12.dp))
                            // This box is 68dp, one less than the text column's 69dp, and centres
                            // the pill vertically; the pill's 12dp bottom padding shifts it
                            // upward.
                            Box(
                                modifier = Modifier
                                    .height(68.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = stringResource(R.string.str_hot_link_title),
                                    color = Color.White.copy(alpha = 0.8f),
                                    style = TextStyle(fontSize = 12.sp, lineHeight = 12.sp), // 自定义行间距
                                    modifier = Modifier
                                        .padding(bottom = 12.dp)
                                        .background(
                                            color = Color.White.copy(alpha = 0.06f),
                                            shape = RoundedCornerShape(28.dp),
                                        )
                                        .padding(horizontal = 16.dp, vertical = 5.5.dp)

                                )
                            }
                        }
                        // The divider is drawn only when a first direction exists, and the
                        // weighted spacer in front of it takes all the space left in the 69dp
                        // column.
                        spot.directionList?.firstOrNull()?.let {
                            Spacer(modifier = Modifier.weight(1f))
                            // 分割线
                            Spacer(
                                modifier = Modifier
                                    .height(1.dp)
                                    .fillMaxWidth()
                                    .background(Color.White.copy(alpha = 0.04f))
                            )
                        }
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // At 63dp, the score block sits directly under the thumbnail.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .width(63.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_hot_view),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        tint = Color.White.copy(alpha = 0.6f)
                    )
                    // A null `hotScore` shows as an empty string, leaving just the icon.
                    Text(
                        text = spot.hotScore?.toWanString() ?: "",
                        color = Color.White.copy(alpha = 0.6f),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = TextStyle(fontSize = 12.sp, lineHeight = 12.sp), // 自定义行间距
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                // `weight(1f)` gives the title whatever width is left between the score block and
                // the detail link, and a long title is cut to one line with an ellipsis.
                Text(
                    text = spot.title,
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .throttleClickable(onClick = {
                            onLabelClick.invoke(spot, HotSpotListDto.HotSpot.Label())
                        }),
                )
                Spacer(modifier = Modifier.width(8.dp))
                // In the hot tab this callback is the tracking wrapper from `hotTopicsListItem`;
                // in the focus tab it forwards the spot without logging.
                Text(
                    text = stringResource(R.string.str_chakan_detail),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    modifier = Modifier.throttleClickable(onClick = {
                        onSpotClick.invoke(spot)
                    }),
                )
            }
        }
    }
}
