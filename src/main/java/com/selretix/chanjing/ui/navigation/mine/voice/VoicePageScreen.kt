/*
 * Shows two lists of voice items: the team's voices and the user's own voices. Each list has
 * pull-to-refresh and loads more items while the user scrolls. VoicePageScreen and
 * TeamVoicePageScreen each read list state from MyAudioManViewModel and pass it to VoiceList.
 * VoiceList picks a layout from the status and draws one VoiceCard per item. Each card plays or
 * pauses its voice and opens the item. For the user's own voices, a card also offers rename and
 * delete from a popup. While a delete is pending, the card watches the navigator for the
 * AudioCheck dialog closing and passes the voice picked there to DialogDelAudioRp.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import com.selretix.chanjing.nav.AudioCheck
import android.annotation.SuppressLint
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.constraintlayout.compose.ConstraintLayout
import org.koin.compose.viewmodel.koinViewModel
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.common.refresh.ComposeRefreshHeader
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.selretix.chanjing.ui.navigation.mine.video.MoreActionPopup
import com.selretix.chanjing.ui.navigation.vm.AudioManPlayViewModel
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel
import com.loren.component.view.composesmartrefresh.SmartSwipeRefresh
import com.loren.component.view.composesmartrefresh.SmartSwipeStateFlag
import com.loren.component.view.composesmartrefresh.rememberSmartSwipeRefreshState

/**
 * Team-category screen. The pull-to-refresh wrapper and the enable rules match VoicePageScreen,
 * but this screen reads teamVoiceState, reloads ResourceCategory.Team and pages through
 * loadMoreTeamAudio.
 */
@Composable
fun TeamVoicePageScreen() {
    val model = koinViewModel<MyAudioManViewModel>()
    val viewState by model.teamVoiceState.collectAsStateWithLifecycle()
    val activity = LocalActivity.current as FragmentActivity
    // MineCenterViewModel is scoped to the hosting FragmentActivity rather than this destination,
    // so every composable that asks for it with the same owner shares one instance and its state.
    val mineViewModel = koinViewModel<MineCenterViewModel>(viewModelStoreOwner = activity)
    val mineState by mineViewModel.state.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val refreshState = rememberSmartSwipeRefreshState()

    // Each change of viewState.update restarts this effect and sets the header flag to SUCCESS,
    // which ends the refresh animation after a reload delivers data.
    LaunchedEffect(viewState.update) {
        refreshState.refreshFlag = SmartSwipeStateFlag.SUCCESS
    }
    // Pull-to-refresh is allowed only while the top area is fully shown and the list loaded
    // successfully; for example, a Loading status or a partly collapsed top area disables it.
    // Swipe load-more stays off because paging is triggered from inside VoiceList instead.
    LaunchedEffect(viewState.status, mineState.topAreaCompleteShow) {
        refreshState.enableRefresh = mineState.topAreaCompleteShow && viewState.status == ResourceStatus.Success
        refreshState.enableLoadMore = false
    }

    // The refresh header shows refreshState.refreshFlag, which the first effect above sets back to
    // SUCCESS.
    SmartSwipeRefresh(
        state = refreshState,
        onRefresh = {
            //下拉刷新
            model.loadAudiosByCategory(ResourceCategory.Team)
        },
        header = {
            ComposeRefreshHeader(refreshState.refreshFlag)
        },
        content = {
            VoiceList(
                state = listState,
                category = ResourceCategory.Team,
                status = viewState.status,
                list = viewState.audioManList,
                isLastPage = viewState.isLastPage,
                onLoadMore = {
                    model.loadMoreTeamAudio()
                }
            )
        }
    )
}

/**
 * One 80dp row for a voice item: a cover with a play/pause toggle, the name in the middle, and a
 * trailing action area. The action area shows a popup menu only for the Person category.
 */
@SuppressLint("UnrememberedMutableState", "FrequentlyChangedStateReadInComposable")
@Composable
fun VoiceCard(category: ResourceCategory, item: AudiomanListDto.Response.AudiomanItem) {
    val audioMagViewModel = koinViewModel<MyAudioManViewModel>()
    val audioManPlayViewModel = koinViewModel<AudioManPlayViewModel>()
    val backphoneObserver = LocalLifecycleOwner.current
    val activity = LocalActivity.current as FragmentActivity
    val navController = localNavController.current
    val mineCenterViewModel = koinViewModel<MineCenterViewModel>(viewModelStoreOwner = activity)
    val batchState by mineCenterViewModel.batchManagerState.collectAsStateWithLifecycle()
    // DialogDelAudioRp, DialogAudioRp and AudioRp are taken from the activity store, so they are
    // shared with whatever screen or dialog asks for them with the same owner.
    val dialogDel = koinViewModel<DialogDelAudioRp>(viewModelStoreOwner = activity)
    val dialogAudio = koinViewModel<DialogAudioRp>(viewModelStoreOwner = activity)
    val audioRp = koinViewModel<AudioRp>(viewModelStoreOwner = activity)

    // The two flags are kept as MutableState objects so the same instances can be handed to
    // VoiceDeleteAction; the delegated vars below read and write those same objects.
    val awaitingAudioDialogState = remember { mutableStateOf(false) }
    val observedAudioDialogState = remember { mutableStateOf(false) }
    var awaitingAudioDialogResult by awaitingAudioDialogState
    var observedAudioDialogShown by observedAudioDialogState

    // Follows the navigator to notice when the audio dialog (an AudioCheck route) opened from this
    // card is closed again
    LaunchedEffect(navController, awaitingAudioDialogResult) {
        // The callback runs only after the route has first been the audio dialog and then moved to
        // a different route. A route change seen before the dialog is on screen therefore does
        // not count as a close. Because awaitingAudioDialogResult is an effect key, setting it
        // restarts the collection with the new value.
        snapshotFlow { navController.currentRoute }
            .collect { route ->
                if (!awaitingAudioDialogResult) return@collect
                // Seeing the AudioCheck route only marks the dialog as shown; the hand-over waits
                // for the next different route.
                if (route is AudioCheck) {
                    observedAudioDialogShown = true
                } else if (observedAudioDialogShown) {
                    // Both flags are cleared before the chosen voice is handed over, so later
                    // route changes are ignored until another delete sets
                    // awaitingAudioDialogResult again.
                    awaitingAudioDialogResult = false
                    observedAudioDialogShown = false
                    // The voice picked in the dialog becomes the replacement of the voice being
                    // deleted.
                    dialogAudio.audioSelectedModel.value?.let { dialogDel.newAudioSelected.value = it }
                }
            }
    }

    // Padding is applied after the clip and before the background, so the translucent background
    // fills only the upper 68dp and leaves a 12dp gap under each card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                    bottomStart = 12.dp,
                    bottomEnd = 12.dp
                )
            )
            .padding(bottom = 12.dp)
            .background(Color(0x0FFFFFFF))
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // The cover is pinned to the start, the trailing area to the end, and the info block
            // stretches between them.
            val (cover, info, more) = createRefs()

            // 左侧封面图和播放/暂停图标
            Box(
                modifier = Modifier
                    .throttleClickable {
                        // The playback view model decides whether this starts, stops or switches
                        // playback for this item.
                        audioManPlayViewModel.toggleAudioPlaying(item)
                    }
                    .constrainAs(cover) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                contentAlignment = Alignment.Center
            ) {
                // 封面图
                Image(
                    painter = painterResource(id = R.drawable.bb),
                    contentDescription = "",
                    modifier = Modifier.size(48.dp)
                )

                // The playing item is collected here, so every card recomposes when playback
                // changes and can swap its own icon.
                val playingAudio =
                    audioManPlayViewModel.audioPlayingItem.collectAsStateWithLifecycle()

                // The pause-style zanting_small icon is shown only when the playing item's id
                // equals this item's id. A null playing item, or any other id, shows bofang_small.
                val iconRes: Int = if (playingAudio.value?.id == item.id) {
                    R.drawable.zanting_small
                } else {
                    R.drawable.bofang_small
                }

                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = "播放/暂停",
                    modifier = Modifier.size(32.dp),
                    tint = Color.White
                )
            }

            // 中间的音频信息
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .throttleClickable {
                        // VoiceCardOpenClick returns a handler that is built and invoked right
                        // away on each throttled click; it gets the activity and both view models
                        // it needs.
                        VoiceCardOpenClick(audioManPlayViewModel, mineCenterViewModel, item, activity)()
                    }
                    .constrainAs(info) {
                        // Linking to cover.end and more.start keeps the name area between the two
                        // side boxes, whatever their widths.
                        start.linkTo(cover.end)
                        end.linkTo(more.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                val name = createRef()
                Text(
                    text = item.name.orEmpty(),
                    color = Color.White,
                    maxLines = 1,
                    modifier = Modifier.constrainAs(name) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                )
            }

            // 右侧更多操作
            Box(
                modifier = Modifier
                    .constrainAs(more) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .throttleClickable {
                        // The whole trailing box is clickable as well. For Person items the more
                        // icon inside it has its own clickable, which handles taps on the icon
                        // itself.
                        VoiceCardEditClick(mineCenterViewModel, item, activity)()
                    },
                contentAlignment = Alignment.Center
            ) {
                // Team items draw nothing in the trailing box, so they have no rename or delete
                // entry.
                if (category == ResourceCategory.Person) {
                    // The popup's visibility is remembered per card, and the state object itself
                    // is passed to RenameAction and VoiceDeleteAction, so those actions can close
                    // the popup.
                    val showMorePopupState = remember { mutableStateOf(false) }
                    var showMorePopup by showMorePopupState
                    MoreActionPopup(
                        showMorePopup,
                        onDismiss = {
                            showMorePopup = false
                        },
                        onRename = RenameAction(activity, item, showMorePopupState, audioMagViewModel),
                        onDelete = {
                            showMorePopup = false
                            awaitingAudioDialogResult = true
                            observedAudioDialogShown = false
                            VoiceDeleteAction(
                                audioMagViewModel,
                                item,
                                activity,
                                backphoneObserver,
                                dialogDel,
                                dialogAudio,
                                mineCenterViewModel,
                                navController,
                                audioRp,
                                awaitingAudioDialogState,
                                observedAudioDialogState,
                                showMorePopupState,
                            )()
                        },
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .background(Color.Transparent)
                    )
                    // A tap on this icon only opens the popup; MoreActionPopup then reports
                    // dismiss, rename or delete through the callbacks above.
                    Icon(
                        painter = painterResource(id = R.drawable.more),
                        contentDescription = "更多",
                        modifier = Modifier
                            .size(32.dp)
                            .padding(end = 12.dp)
                            .throttleClickable {
                                showMorePopup = true
                            },
                        tint = Color(0xFF757A7E)
                    )
                }
            }
        }
    }
}

/**
 * Chooses what to draw from the load status. Only Success with a non-empty list draws cards, and
 * that branch also starts paging near the end of the list.
 */
@Composable
fun VoiceList(
    state: LazyListState,
    category: ResourceCategory,
    status: ResourceStatus,
    list: List<AudiomanListDto.Response.AudiomanItem>,
    isLastPage: Boolean,
    onLoadMore: () -> Unit
) {
    val activity = LocalActivity.current as FragmentActivity
    when (status) {
        // The empty message sits inside a LazyColumn. Its action has an empty label and finishes
        // the hosting activity.
        ResourceStatus.SuccessAndEmpty -> {
            LazyColumn {
                item {
                    EmptyListWithTitleUI(
                        text = "还没有资产哦～",
                        actionText = ""
                    ) {
                        activity.finish()
                    }
                }
            }
        }

        // Not logged in: the action labelled for logging in finishes the hosting activity.
        ResourceStatus.UnLogin -> {
            LazyColumn {
                item {
                    EmptyListWithTitleUI(
                        text = "快登录查看资产吧～",
                        actionText = "立即登录"
                    ) {
                        activity.finish()
                    }
                }
            }
        }

        // A failed load draws nothing in the content area.
        ResourceStatus.Fail -> {

        }

        // Before data arrives, an empty LazyColumn with the shared list state is shown, using the
        // same spacing and padding as the loaded list.
        ResourceStatus.UnInit, ResourceStatus.Loading -> {
            LazyColumn(
                modifier = Modifier.fillMaxHeight(),
                state = state,
                verticalArrangement = Arrangement.spacedBy(12.dp),
                contentPadding = PaddingValues(
                    horizontal = 14.dp,
                    vertical = 12.dp
                ),
            ) {

            }
        }

        ResourceStatus.Success -> {
            // Unlike SuccessAndEmpty, this empty message is not wrapped in a LazyColumn.
            if (list.isEmpty()) {
                EmptyListWithTitleUI(
                    text = "还没有资产哦～",
                    actionText = ""
                ) {
                    activity.finish()
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxHeight(),
                    state = state,
                    contentPadding = PaddingValues(
                        horizontal = 14.dp,
                        vertical = 12.dp
                    ),
                ) {
                    // Items are composed by index, so each card is tied to its position in the
                    // list, not to an item id.
                    items(list.size) {
                        VoiceCard(category, list[it])
                        // No more pages are requested once the view model reports the last page.
                        if (!isLastPage) {
                            val listSize = list.size
                            // Paging starts when the item six from the end is composed, and only
                            // for lists longer than six. For example, 20 items trigger at index
                            // 14; after the list grows to 40, the trigger moves to index 34. A
                            // list of 6 or fewer never pages.
                            if (listSize > 6 && it == listSize - 6) {
                                // The Unit key runs the request once each time that item enters
                                // composition. Scrolling it out and back in, or recomposing it
                                // after the list changes, can run the request again.
                                LaunchedEffect(Unit) {
                                    //触发加载更多
                                    onLoadMore()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Person-category screen, matching TeamVoicePageScreen except that it reads myVoiceState, reloads
 * ResourceCategory.Person and pages through loadMoreMyAudios. Person is also the category whose
 * cards get the rename and delete popup.
 */
@Composable
fun VoicePageScreen() {
    val model = koinViewModel<MyAudioManViewModel>()
    val viewState by model.myVoiceState.collectAsStateWithLifecycle()
    val activity = LocalActivity.current as FragmentActivity
    val mineViewModel = koinViewModel<MineCenterViewModel>(viewModelStoreOwner = activity)
    val mineState by mineViewModel.state.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val refreshState = rememberSmartSwipeRefreshState()

    // Restarted on each change of viewState.update, which ends the refresh header animation with
    // SUCCESS.
    LaunchedEffect(viewState.update) {
        refreshState.refreshFlag = SmartSwipeStateFlag.SUCCESS
    }
    // Refresh is enabled only while the top area is fully shown and the status is Success. Swipe
    // load-more stays off because VoiceList pages by index.
    LaunchedEffect(viewState.status, mineState.topAreaCompleteShow) {
        refreshState.enableRefresh = mineState.topAreaCompleteShow && viewState.status == ResourceStatus.Success
        refreshState.enableLoadMore = false
    }

    SmartSwipeRefresh(
        state = refreshState,
        onRefresh = {
            //下拉刷新
            model.loadAudiosByCategory(ResourceCategory.Person)
        },
        header = {
            ComposeRefreshHeader(refreshState.refreshFlag)
        },
        content = {
            VoiceList(
                state = listState,
                category = ResourceCategory.Person,
                status = viewState.status,
                list = viewState.audioManList,
                isLastPage = viewState.isLastPage,
                onLoadMore = {
                    model.loadMoreMyAudios()
                }
            )
        }
    )
}
