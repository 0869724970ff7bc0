/*
 * Shows the public voice lists in a two-page pager: page 0 lists all public voices, page 1 the
 * favorites, and a create-voice button floats above both. PubAudioManViewModel holds each list in
 * a plain and a filtered form, along with the current voice filter and the paging requests. Each
 * tab shows the filtered response when a filter is set and the plain one otherwise, and asks for
 * the next page when its fourth-last row is composed. AudioManPlayViewModel holds the item now
 * playing: rows toggle it and read it for their icon, and each tab passes null to
 * toggleAudioPlaying when it leaves composition. isLastPage decides from a response's pageInfo
 * whether more pages remain.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.ui.common.components.AppCommonListLoadingUI
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.navigation.mine.CreateVoiceButton
import com.selretix.chanjing.ui.navigation.vm.AudioManPlayViewModel
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

private val aiTipsItem: @Composable LazyItemScope.() -> Unit = {
    ComplianceLabelComposeUI.ListItemAiTipsUI(Modifier.padding(bottom = 12.dp))
}

private val loadingItem: @Composable LazyItemScope.() -> Unit = {
    AppCommonListLoadingUI(Modifier.padding(bottom = 12.dp))
}

private val loadingFooterItem: @Composable LazyItemScope.() -> Unit = {
    AppCommonListLoadingUI(Modifier.padding(bottom = 12.dp))
}

private val aiTipsFooterItem: @Composable LazyItemScope.() -> Unit = {
    ComplianceLabelComposeUI.ListItemAiTipsUI(Modifier.padding(bottom = 12.dp))
}

@Composable
fun PubAudioManAllListTab() {
    // Both view models come from the nearest view model store owner, so the rows, which call
    // koinViewModel themselves, get the same instances as this tab under that owner.
    val list = koinViewModel<PubAudioManViewModel>()
    val player = koinViewModel<AudioManPlayViewModel>()
    val listPubAudios by list.listPubAudios.collectAsStateWithLifecycle()
    val listPubAudiosFilter by list.listPubAudiosFilter.collectAsStateWithLifecycle()
    val voiceFilter by list.mVoiceFilter.collectAsStateWithLifecycle()
    // remember keeps one derivedStateOf, and it reads the delegated states, so it still recomputes
    // when the filter or either list changes. Each response holds its items in list and the
    // end of paging in its pageInfo.
    val listState =
        remember { derivedStateOf { if (voiceFilter != null) listPubAudiosFilter.list.orEmpty() else listPubAudios.list.orEmpty() } }
    // The effect is keyed on Unit, so the dispose callback runs only when the tab leaves
    // composition, for example when the pager disposes the page.
    DisposableEffect(Unit) {
        onDispose { player.toggleAudioPlaying(null) }
    }
    // Uses the same remembered derivedStateOf pattern as the list, so it follows whichever
    // response is currently shown.
    val isListEnd =
        remember { derivedStateOf { if (voiceFilter != null) listPubAudiosFilter.isLastPage() else listPubAudios.isLastPage() } }
    // The order of checks matters: isEmpty wins over isLoading when both are set, and the list is
    // shown only when neither is set.
    val allListUiState by list.pubAudiosAllUIState.collectAsStateWithLifecycle()
    if (allListUiState.isEmpty) {
        EmptyListWithTitleUI(text = "暂无内容～", actionText = null)
    } else if (allListUiState.isLoading) {
        PubAudioManListLoadingUI()
    } else {
        val listStateScroll = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .padding(start = 4.dp, end = 4.dp, top = 12.dp, bottom = 0.dp),
            state = listStateScroll,
        ) {
            // Reading listState.value here makes the lazy content rebuild whenever the chosen list
            // changes, so count always matches the list the rows index into.
            val count = listState.value.size
            items(count) { index ->
                PubAudioManListItem(listState.value[index], false)
                // Load the next page once the fourth-last item is composed.
                if (!isListEnd.value && count > 4 && index == count - 4) {
                    // This runs once each time the trigger row enters composition. For example,
                    // with 20 items it fires when index 16 is composed, and a list of 4 or fewer
                    // items never fires it. The request matches the list being shown, filtered or
                    // plain.
                    LaunchedEffect(Unit) {
                        if (voiceFilter != null) list.requestPublicAudiosByFilter(false) else list.requestPublicAudios(false)
                    }
                }
            }
        }
    }
}

@Composable
fun PubAudioManCollectListTab(navigateToCollect: () -> Unit) {
    // Follows the same pattern as the all-voices tab, but reads the favorites responses and has no
    // separate UI state.
    val list = koinViewModel<PubAudioManViewModel>()
    val player = koinViewModel<AudioManPlayViewModel>()
    DisposableEffect(Unit) {
        onDispose { player.toggleAudioPlaying(null) }
    }
    val listCollectPubAudios by list.listCollectPubAudios.collectAsStateWithLifecycle()
    val listCollectPubAudiosFilter by list.listCollectPubAudiosFilter.collectAsStateWithLifecycle()
    val voiceFilter by list.mVoiceFilter.collectAsStateWithLifecycle()
    val listState =
        remember {
            derivedStateOf {
                if (voiceFilter != null) listCollectPubAudiosFilter.list.orEmpty() else listCollectPubAudios.list.orEmpty()
            }
        }
    val isListEnd =
        remember {
            derivedStateOf {
                if (voiceFilter != null) listCollectPubAudiosFilter.isLastPage() else listCollectPubAudios.isLastPage()
            }
        }
    // Emptiness is taken from the chosen list itself, so the empty view shows whenever that list
    // has no items, including before any response has arrived.
    if (listState.value.isEmpty()) {
        EmptyListWithTitleUI(
            text = "暂无收藏内容～",
            actionText = "去收藏",
            onClick = navigateToCollect
        )
    } else {
        val listStateScroll = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .padding(start = 4.dp, end = 4.dp, top = 12.dp, bottom = 0.dp),
            state = listStateScroll,
        ) {
            val count = listState.value.size
            // Passes true as isFav for every row, so a star tap on this tab always sends true to
            // collectPubAudio.
            items(count) { index ->
                PubAudioManListItem(listState.value[index], true)
                // Load the next page once the fourth-last item is composed.
                if (!isListEnd.value && count > 4 && index == count - 4) {
                    LaunchedEffect(Unit) {
                        // Picks the filtered or the plain favorites request, following the same
                        // filter check as the list shown.
                        if (voiceFilter != null) list.requestCollectPublicAudiosByFilter(false) else list.requestCollectPublicAudios(false)
                    }
                }
            }
        }
    }
}

/**
 * Draws one public voice row. Tapping the play area toggles the item in AudioManPlayViewModel,
 * tapping the middle area calls openAudioMan, and tapping the star calls collectPubAudio with the
 * isFav value supplied by the caller. The star's look comes from item.favorite instead.
 */
@Composable
fun PubAudioManListItem(item: AudiomanListDto.Response.AudiomanItem, isFav: Boolean) {
    val viewModel = koinViewModel<PubAudioManViewModel>()
    val mAudioManPlayViewModel = koinViewModel<AudioManPlayViewModel>()
    Box(
        modifier = Modifier.padding(start = 14.dp, end = 14.dp, top = 0.dp, bottom = 12.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0x0FFFFFFF))
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            val (preButton, middle, right) = createRefs()
            Box(
                modifier = Modifier.throttleClickable {
                    // The whole item is passed to toggleAudioPlaying, and the icon below compares
                    // against the item it holds by id.
                    mAudioManPlayViewModel.toggleAudioPlaying(item)
                }.constrainAs(preButton) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.audio_man_pre_bg),
                    contentDescription = "",
                    modifier = Modifier.size(48.dp),
                )
                // Each row collects the playing item itself. The pause icon shows only when the
                // playing item's id equals this row's id, and a null playing item shows the play
                // icon.
                val audioPlaying = mAudioManPlayViewModel.audioPlayingItem.collectAsStateWithLifecycle()
                Icon(
                    painter = painterResource(
                        id = if (audioPlaying.value?.id == item.id) {
                            R.drawable.ic_audio_pause
                        } else {
                            R.drawable.ic_audio_play
                        }
                    ),
                    contentDescription = "播放/暂停",
                    modifier = Modifier.size(32.dp),
                    tint = Color.White
                )
            }
            // This is null when the host is not a FragmentActivity, and null is passed on to
            // openAudioMan.
            val activity = LocalActivity.current as? FragmentActivity
            // Fills the width between the play button and the star column; the name inside starts
            // 12dp in and is centred vertically.
            ConstraintLayout(
                modifier = Modifier.fillMaxHeight()
                    .throttleClickable {
                        mAudioManPlayViewModel.openAudioMan(activity, item)
                    }
                    .constrainAs(middle) {
                        start.linkTo(preButton.end)
                        end.linkTo(right.start)
                        width = Dimension.fillToConstraints
                    },
            ) {
                val nameRef = createRef()
                // A null name is shown as an empty string.
                Text(
                    text = item.name ?: "",
                    color = Color.White,
                    fontSize = 14.sp,
                    modifier = Modifier.constrainAs(nameRef) {
                        start.linkTo(parent.start, 12.dp)
                        centerVerticallyTo(parent)
                    },
                )
            }
            Box(
                modifier = Modifier.width(32.dp)
                    .constrainAs(right) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                    .fillMaxHeight(),
            ) {
                // Only voices with grade 1 get the badge in the top corner of the star column.
                if (item.grade == 1) {
                    Box(
                        modifier = Modifier.requiredSize(32.dp, 16.dp)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 12.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 8.dp
                                )
                            )
                            .background(Color(0x0FFFFFFF)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "会员",
                            color = Color(0xFFC9CDD4),
                            fontSize = 10.sp,
                            lineHeight = 10.sp,
                            modifier = Modifier.align(Alignment.Center).offset(x = 0.dp, y = 0.5.dp),
                        )
                    }
                }

                Box(
                    modifier = Modifier.width(32.dp)
                        .height(32.dp)
                        .throttleClickable {
                            // isFav comes from the caller and not from item.favorite: the
                            // all-voices tab passes false, the favorites tab passes true, and
                            // search passes item.favorite.
                            viewModel.collectPubAudio(item.id, isFav)
                        }
                        .align(Alignment.Center),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(
                            if (item.favorite) {
                                R.drawable.ic_collect_star_filled
                            } else {
                                R.drawable.ic_collect_star
                            }
                        ),
                        contentDescription = "收藏",
                        modifier = Modifier.padding(end = 12.dp)
                            .requiredSize(20.dp)
                            .size(20.dp),
                    )
                }
            }
        }
    }
}

/**
 * Hosts the caller's PagerState. Only pages 0 and 1 have content, and any other page index
 * composes nothing. The create-voice button is aligned to the bottom centre above the pager and
 * raised 24dp.
 */
@Composable
fun PubAudioManListPager(pages: PagerState) {
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        HorizontalPager(
            state = pages,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            when (page) {
                0 -> PubAudioManAllListTab()
                1 -> PubAudioManCollectListTab(
                    navigateToCollect = {
                        scope.launch { pages.animateScrollToPage(0) }
                    }
                )
            }
        }
        CreateVoiceButton(
            modifier = Modifier.align(
                Alignment.BottomCenter
            ).width(110.dp)
                .offset(y = (-24).dp)
                .background(Color(0xFFF7F8FA), shape = RoundedCornerShape(100.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}

/** True when the response's page is the last one; a missing pageInfo counts as the end. */
private fun AudiomanListDto.Response.isLastPage(): Boolean =
    pageInfo?.let { it.page >= it.totalPage } ?: true
