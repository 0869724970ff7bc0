/*
 * Renders the voice tab of the material library: a row of four fixed tabs with filter and search
 * icons, a pager whose pages each show a paged list of voices, a floating create-voice button and
 * a tag filter overlay. Two view models scoped to the activity share the state. VideoPositionRp
 * holds the url now playing; every row reads it to pick its play or pause icon and writes it
 * through setAudioUrl. AudioRp supplies the filter tags, the selected tags, a paged flow per tab
 * and favorite toggling. A selection made in the overlay goes into AudioRp.selectedFilterTags, and
 * each page keys its paging flow on that set, so a new selection builds fresh flows;
 * MaterialAudioListItem turns each stored voice into the network item type that the play callback
 * takes and lays out one card.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastForEach
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.comfy.AudioItemWithTags
import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity
import com.selretix.chanjing.nav.PubAudioManSearch
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.material.MaterialTagFilterOverlay
import com.selretix.chanjing.ui.navigation.material.TabNameItem
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.navigation.mine.CreateVoiceButton
import com.selretix.chanjing.ui.theme.accentOrange_FF7752
import com.selretix.chanjing.ui.theme.btnBgSecondColor
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4

import kotlinx.coroutines.launch

import org.koin.compose.viewmodel.koinViewModel

/**
 * 素材库二级标签：声音
 *
 */
@Composable
fun MaterialAudioSection() {
    // Click handlers are not composable, so pager scrolls started from the tab row and the
    // empty-favorites action are launched in this scope, which is cancelled when the section
    // leaves composition.
    val scope = rememberCoroutineScope()
    // The hard cast throws if the host is not a FragmentActivity. The activity is passed as the
    // view model store owner below, so callers in the same activity that pass the same owner get
    // the same instances.
    val activity = LocalActivity.current as FragmentActivity
    // VideoPositionRp is used here only for the playing url, through audioFlow and setAudioUrl.
    val rp: VideoPositionRp = koinViewModel(viewModelStoreOwner = activity)
    val rp1: AudioRp = koinViewModel(viewModelStoreOwner = activity)
    val nav = localNavController.current

    // Kept as a State and not delegated, so the lambdas below read audioList.value when they run
    // and always compare against the url playing at tap time.
    val audioList = rp.audioFlow.collectAsStateWithLifecycle()
    val tabs by rp1.visibleTabs.collectAsStateWithLifecycle()
    val filterParentTags by rp1.filterParentTags.collectAsStateWithLifecycle()
    val filterAllTags by rp1.filterTags.collectAsStateWithLifecycle()

    // The pager maps page n to visibleTabs[n], so page 0 is RECOMMEND and page 3 is FAVORITE; the
    // empty-favorites action relies on page 0 being RECOMMEND.
    val visibleTabs = remember(tabs) {
        listOf(MediaTab.RECOMMEND, MediaTab.HOT, MediaTab.NEWEST, MediaTab.FAVORITE)
    }
    val selectedTags by rp1.selectedFilterTags.collectAsStateWithLifecycle()

    // pageCount is read through a lambda, so it always matches the size of visibleTabs, here 4.
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { visibleTabs.size }
    )
    // Controls the filter overlay. It is set to true only from the filter icon, and only when the
    // settled tab supports filtering. It goes back to false on apply, on dismiss and on the
    // empty-result reset.
    var showDialog by remember { mutableStateOf(false) }
    // Each start requests the voice tags again. Playback stops when the screen goes below STARTED
    // or leaves composition, so audio does not keep playing in the background.
    LifecycleStartEffect(Unit) {
        rp1.requestMediaTags()
        onStopOrDispose {
            rp.setAudioUrl(null)
        }
    }

    // The overlay is the last child of this Box, so it is drawn above the tab row and the pager.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clipToBounds()
    ) {

        Column(
            Modifier
                .fillMaxSize()
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // User swiping is turned off on the pager, so these taps and the empty-favorites
                // action are the only things that change pages; a tap jumps with scrollToPage and
                // does not animate.
                Row{
                    visibleTabs.forEachIndexed { index, tab ->
                        TabNameItem(
                            label = tab.label,
                            isSelected = pagerState.currentPage == index,
                            index = index,
                            totalTabs = visibleTabs.size,
                            onClick = { idx ->
                                scope.launch {
                                    pagerState.scrollToPage(idx)
                                }
                            }
                        )
                    }

                }

                // The weighted spacer takes the leftover width and pushes the filter and search
                // icons to the end of the row.
                Spacer(Modifier.weight(1f))

                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.Top,
                ) {

                    // settledPage is used here, not currentPage, so the filter icon reflects the
                    // page only once a scroll has finished. getOrNull gives null for an index out
                    // of range, which makes the icon inactive.
                    val tab = visibleTabs.getOrNull(pagerState.settledPage)
                    // An empty selection counts as no filter. For example, with no tags selected
                    // the icon is white; with one tag selected it turns the accent orange.
                    val areAllSelected =
                        selectedTags.isEmpty()
                    val isFilterButtonActive = tab?.supportsFilter == true

                    // The icon has three tints: the fixed inactive colour when the tab does not
                    // support filtering (taps are then ignored), orange when tags are selected,
                    // and white otherwise.
                    Icon(
                        painter = painterResource(R.drawable.ic_shaixuan),
                        contentDescription = "筛选",
                        modifier = Modifier
                            .size(22.dp)
                            .throttleClickable(onClick = {
                                if (isFilterButtonActive) {
                                    showDialog = true
                                }
                            }),
                        tint = if (!isFilterButtonActive) {
                            Color(0xFF4A4A4A)
                        } else if (!areAllSelected) {
                            accentOrange_FF7752
                        } else {
                            Color.White
                        }
                    )

                    Spacer(Modifier.width(16.dp))

                    // The search icon navigates to the PubAudioManSearch route through the nav
                    // controller taken from localNavController.
                    Icon(
                        painter = painterResource(R.drawable.ic_search_white),
                        contentDescription = "搜索",
                        modifier = Modifier
                            .size(22.dp)
                            .throttleClickable(onClick = {
                                nav.navigate(PubAudioManSearch)
                            }),
                        tint = Color.White
                    )
                    Spacer(Modifier.width(14.dp))
                }
            }

            Box(
                modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart,
            ) {

                // Pages are keyed by the tab's ordinal, so each page's remembered state stays with
                // its tab; an index out of range maps to -1.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    userScrollEnabled = false,
                    key = {
                        visibleTabs.getOrNull(it)?.ordinal
                            ?: -1
                    }
                ) { index ->
                    val tab = visibleTabs[index]
                    // The remember is keyed on the tab and the selected tags. Changing the
                    // selection calls audioPagingFlow again for every composed page, so each list
                    // restarts from a new flow built under the new filter.
                    val items = remember(tab, selectedTags) {
                        rp1.audioPagingFlow(tab)
                    }.collectAsLazyPagingItems()
                    // Reading settledPage here recomposes every composed page when the settled
                    // page changes, and this restarts the effect below.
                    val settledPage = pagerState.settledPage

                    // The effect runs when the page first composes and again each time the settled
                    // page changes. Only the visible page refreshes, and only if it has no items.
                    // For example, settling on HOT with 0 items calls refresh, while a page that
                    // already holds items keeps them.
                    LaunchedEffect(tab, settledPage) {
                        // Indexing is in range because settledPage is always between 0 and
                        // pageCount - 1, that is 0..3.
                        val isVisible = visibleTabs[settledPage] == tab
                        if (isVisible && items.itemCount == 0) {
                            items.refresh()
                        }
                    }

                    // itemCount is 0 before the first page arrives as well as for an empty result,
                    // and in both cases the empty view below is chosen.
                    val isEmpty = items.itemCount == 0
                    when {
                        // Favorites is checked first, so an empty favorites page offers a jump to
                        // the first tab instead of a filter reset.
                        tab == MediaTab.FAVORITE && isEmpty -> {
                            EmptyListWithTitleUI(
                                text = "暂无收藏内容～",
                                actionText = "去收藏",
                                onClick = {
                                    scope.launch {
                                        // Animates back to page 0, which is RECOMMEND in
                                        // visibleTabs.
                                        pagerState.animateScrollToPage(0)
                                    }
                                }
                            )
                        }
                        // An empty page on any other tab offers a reset. Clearing
                        // selectedFilterTags changes the remember key above, so every page
                        // rebuilds its paging flow without a filter.
                        isEmpty -> {
                            EmptyListWithTitleUI(
                                text = "暂无筛选结果",
                                actionText = "重置筛选项",
                                onClick = {
                                    rp1.selectedFilterTags.value = emptySet()
                                    showDialog = false
                                }
                            )
                        }
                        else -> {
                            // The list state is remembered inside the page, so each tab keeps its
                            // own scroll position while its page stays composed.
                            val listState = rememberLazyListState()
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(
                                        start = 4.dp,
                                        end = 4.dp,
                                        top = 12.dp
                                    ),
                                state = listState
                            ) {
                                // Rows are keyed by the voice id, so a row keeps its identity when
                                // pages load or the list refreshes, and animateItem in the row can
                                // animate moves.
                                items(
                                    count = items.itemCount,
                                    key = items.itemKey { it.audio.id }
                                ) { index ->
                                    val tags = items[index]
                                    if (tags != null) {
                                        // A tap on the row playing stops it; any other row plays
                                        // in its place.
                                        val onPlay: (AudiomanListDto.Response.AudiomanItem) -> Unit = { audioItem ->
                                            rp.setAudioUrl(audioItem.audition.takeIf { it != audioList.value })
                                        }
                                        // audioList holds the url of the audio now playing, so only
                                        // the row with that url shows the pause icon.
                                        val isPlaying = audioList.value != null && audioList.value == tags.audio.url
                                        // The fourth argument is the card tap and the fifth is the
                                        // star tap. The star tap runs toggleFav only after
                                        // checkLoginAndDo lets it through.
                                        MaterialAudioListItem(
                                            this,
                                            tags,
                                            onPlay,
                                            isPlaying,
                                            {
                                                // Playback stops before the login check; once signed
                                                // in, speech synthesis opens with this voice.
                                                rp.setAudioUrl(null)
                                                activity.checkLoginAndDo { SpeechSynthesisActivity.start(activity, tags.audio.id) }
                                            },
                                            { activity.checkLoginAndDo { rp1.toggleFav(tags.audio) } }
                                        )
                                    }
                                }
                            }
                        }

                    }
                }


                // Aligned to the bottom centre of the pager box and raised 24dp, so the button
                // floats over the end of the list and its rounded background shows as a pill.
                CreateVoiceButton(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .width(110.dp)
                        .offset(y = (-24).dp)
                        .background(color = textImportant_F7F8FA, shape = RoundedCornerShape(100.dp))
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }

        }

        // The overlay gets the parent tags, all tags and the current selection. The first callback
        // stores the chosen set in selectedFilterTags and closes the overlay, and the second only
        // closes it.
        MaterialTagFilterOverlay(
            showDialog,
            filterParentTags,
            filterAllTags,
            selectedTags,
            { tags ->
                rp1.selectedFilterTags.value = tags
                showDialog = false
            },
            { showDialog = false }
        )

    }


}

/**
 * Lays out one voice card with a play button at the start, the name and sorted tag chips in the
 * middle, and at the end a column holding the member badge and the favorite star. The
 * LazyItemScope is passed in explicitly so animateItem can be called here, outside the item
 * lambda's receiver. onItemClick is bound to the middle area, onFavToggle to the star, and onPlay
 * gets the converted network item.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MaterialAudioListItem(
    scope: LazyItemScope,
    item: AudioItemWithTags,
    onPlay: (AudiomanListDto.Response.AudiomanItem) -> Unit,
    isPlaying: Boolean,
    onItemClick: () -> Unit,
    onFavToggle:()->Unit
) {
    // The network item is rebuilt only when item.audio changes, for example after a favorite
    // toggle produces a new audio object. A null url is stored as an empty audition string, and
    // speed and isFav map to rate and favorite.
    val audio = remember(item.audio) {
        val a = item.audio
        AudiomanListDto.Response.AudiomanItem(
            id = a.id,
            name = a.name,
            grade = a.grade,
            type = a.type,
            gender = a.gender,
            lang = a.lang,
            audition = a.url ?: "",
            favorite = a.isFav,
            ttsType = a.ttsType,
            rate = a.speed,
            pitch = a.pitch,
            createAt = a.createAt
        )
    }

    // Tags are sorted by weight from highest to lowest, then by id from lowest to highest. For
    // example, (weight 5, id 9), (5, 2), (8, 4) becomes (8, 4), (5, 2), (5, 9).
    val sortedTags = remember(item.tags) {
        item.tags.sortedWith(
            compareByDescending<MediaTag> { it.weight }.thenBy { it.id }
        )
    }




    // Running inside the item scope is what gives the Box access to animateItem.
    with(scope) {
        Box(
            modifier = Modifier
                .padding(start = 14.dp, end = 14.dp, bottom = 12.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(color = btnBgSecondColor)
                .animateItem(),
            contentAlignment = Alignment.TopStart,
        ) {


            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                // The three refs are the play button, the middle info block and the favorite
                // column, and they are linked to each other below.
                val (playRef, infoRef, favRef) = createRefs()

                // Cover with play/pause overlay
                Box(
                    modifier = Modifier
                        .throttleClickable(onClick = {
                            onPlay(audio)
                        })
                        .constrainAs(playRef) {
                            // Linking both the top and the bottom to the parent centres the play
                            // button vertically at the start of the card.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.icon_material_audioman),
                        contentDescription = "",
                        modifier = Modifier.size(48.dp)
                    )
                    // isPlaying is decided by the caller from the playing url, so this row shows
                    // the pause icon only while its own url is playing.
                    Icon(
                        painter = painterResource(if (isPlaying) R.drawable.ic_audio_pause else R.drawable.ic_audio_play),
                        contentDescription = "播放/暂停",
                        modifier = Modifier.size(32.dp),
                        tint = Color.White
                    )
                }

                // fillToConstraints stretches the info block across the space from 8dp after the
                // play button up to the favorite column, so a long name wraps and does not push
                // into the star.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxHeight()
                        .throttleClickable(onClick = onItemClick)
                        .constrainAs(infoRef) {
                            start.linkTo(playRef.end, 8.dp)
                            end.linkTo(favRef.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        }
                ) {
                    val (textRef, tagsRef) = createRefs()

                    // A name longer than two lines is cut off with an ellipsis.
                    Text(
                        text = item.audio.name,
                        modifier = Modifier.constrainAs(textRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        fontSize = 14.sp
                    )

                    // Chips wrap onto new lines, with 4dp between them horizontally and
                    // vertically, and start 4dp below the name.
                    FlowRow(
                        modifier = Modifier
                            .constrainAs(tagsRef) {
                                width= Dimension.fillToConstraints
                                start.linkTo(parent.start)
                                top.linkTo(textRef.bottom, 4.dp)
                                end.linkTo(parent.end)
                            },
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        sortedTags.fastForEach { tag ->
                            TagChipCard(
                                tag = tag
                            )
                        }
                    }
                }

                // The fixed 32dp width leaves the rest of the card's width to the info block.
                Box(
                    modifier = Modifier
                        .width(32.dp)
                        .constrainAs(favRef) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                        .fillMaxHeight()
                ) {
                    // Member badge for grade 1 voices
                    if (item.audio.grade == 1) {
                        // The badge's top-end corner is 12dp, the same as the card's own corner,
                        // and its bottom-start corner is 8dp, so it sits flush in the card's
                        // top-right corner.
                        Box(
                            modifier = Modifier
                                .requiredSize(32.dp, 16.dp)
                                .clip(RoundedCornerShape(0.dp, 12.dp, 0.dp, 8.dp))
                                .background(color = btnBgSecondColor),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "会员",
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .offset(0.dp, 0.5.dp),
                                color = textNextEmphasis_C9CDD4,
                                fontSize = 10.sp,
                                lineHeight = 10.sp
                            )
                        }
                    }

                    // The star is centred in the column and reads item.audio.isFav directly, so it
                    // changes once the paged list delivers the updated item.
                    Box(
                        modifier = Modifier
                            .width(32.dp)
                            .height(32.dp)
                            .throttleClickable(onClick = onFavToggle)
                            .align(Alignment.Center),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(if (item.audio.isFav) R.drawable.ic_collect_selected else R.drawable.ic_collect),
                            contentDescription = "收藏",
                            modifier = Modifier
                                .padding(end = 12.dp)
                                .requiredSize(20.dp)
                                .size(20.dp)
                        )
                    }
                }
            }
        }
    }

}

private val aiTipsItem: @Composable LazyItemScope.() -> Unit = {
    ComplianceLabelComposeUI.ListItemAiTipsUI(Modifier.padding(bottom = 12.dp))
}
