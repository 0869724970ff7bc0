/*
 * Shows a fixed-height panel where the user browses a paged grid of templates, previews one at a
 * time and confirms a choice. TemplateDialog collects the page, UI state and playing item from rp.
 * It keeps the checked template id in saveable state and hands all of it to TemplateGrid, which
 * reports checks back through onSelect. TemplateGrid renders an empty view, four loading
 * placeholders or the real two-column grid. For the real grid it watches the layout, and once
 * scrolling settles it passes the first well-visible item to rp.setPlayingItem. It also asks rp
 * for more items near the end of the list. Confirming passes the checked Template to itf, while
 * leaving the screen clears playback and calls itf.onDismiss.
 */
package com.selretix.chanjing.ui.navigation.dialog.template

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selretix.chanjing.R
import com.selretix.chanjing.entity.template.Template
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.模版预览页面曝光
import com.selretix.chanjing.nav.TemplateCheck
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateListItemPlaceholderUI
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateListItemPlayUI

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

import timber.log.Timber

/**
 * Entry composable for the dialog; check supplies only the header title, while rp owns the list,
 * loading state and playing item, and itf receives the dismissal and the confirmed template.
 */
@Composable
fun TemplateDialog(
    check: TemplateCheck,
    rp: TemplateDialogRp,
    itf: TemplateDialogItf,
) {
    // Screen height in dp, used below only to cap the panel height.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
    val templatePageState = rp.templatePage.collectAsStateWithLifecycle()
    val uiState = rp.uiState.collectAsStateWithLifecycle()
    val playingItemState = rp.playingItem.collectAsStateWithLifecycle()

    // Wrapped in derivedStateOf so readers are invalidated only when the extracted list changes,
    // not on every emission of the page state.
    val items: List<Template> by remember {
        derivedStateOf {
            templatePageState.value.list
        }
    }
    // A null pageInfo counts as not the last page, so paging stays enabled until the page info
    // says otherwise.
    val isLastPage by remember {
        derivedStateOf {
            templatePageState.value.pageInfo?.isLastPage() == true
        }
    }
    // Id of the template the user checked; null means nothing is checked, and the grid then
    // highlights the playing item instead. rememberSaveable keeps it across configuration changes.
    val selectedTemplateId = rememberSaveable {
        mutableStateOf<String?>(null)
    }
    val selectedTemplateIdValue = selectedTemplateId.value
    // Re-resolved whenever the checked id or the loaded list changes; an id that is not in the
    // loaded items gives null, so confirming does nothing.
    val selectedTemplate = remember(selectedTemplateIdValue, items) {
        mutableStateOf(
            items.find {
                it.id == selectedTemplateId.value
            }
        )
    }
    // When the lifecycle drops below started, or the composable leaves composition, playback is
    // cleared and the dialog is dismissed, so backgrounding the app closes it.
    LifecycleStartEffect(Unit) {
        onStopOrDispose {
            rp.setPlayingItem(null)
            itf.onDismiss()
        }
    }
    // Runs once when the dialog enters composition: reports the 模版预览页面曝光 event, then sets the
    // had-clicked-template preference on the Default dispatcher.
    LaunchedEffect(Unit) {
        模版预览页面曝光.let(::reportEvent)
        withContext(Dispatchers.Default) {
            KoinJavaComponent.get<UserPreferenceDataStore>(UserPreferenceDataStore::class.java)
                .updateHadClickTemplate {
                    true
                }
        }
    }
    // Height is the smaller of the screen height and 598dp, e.g. 598dp on a 640dp screen and 560dp
    // on a 560dp screen. The background is drawn before navigationBarsPadding, so it fills the
    // inset area while the content stays above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(screenHeightDp.coerceAtMost(598.dp))
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(Color(0xFF171B22))
            .navigationBarsPadding()
            .clipToBounds(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 48dp header with back on the left, the title centred and confirm on the right.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Throttled so rapid taps do not fire onDismiss repeatedly.
            IconButton(
                onClick = rememberThrottleClick {
                    itf.onDismiss()
                },
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.CenterStart)
                    .padding(start = 8.dp),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.svg_common_arrow_left),
                    contentDescription = "关闭",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White,
                )
            }
            Text(
                text = check.title,
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFFF7F8FA),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            // Confirm only acts when a checked template resolves in the loaded list; with nothing
            // checked the tap is ignored.
            Icon(
                painter = painterResource(id = R.drawable.svg_common_ic_check2),
                contentDescription = "确定",
                modifier = Modifier
                    .padding(end = 14.dp)
                    .size(24.dp)
                    .align(Alignment.CenterEnd)
                    .clickable {
                        // Reads the remembered value at tap time, so it reflects the latest
                        // checked id and list.
                        val template = selectedTemplate.value
                        if (template != null) {
                            itf.onTemplateSelected(template)
                        }

                    },
                tint = Color.White,
            )
        }
        // The trailing lambda stores the id checked in the grid, which also re-resolves
        // selectedTemplate.
        TemplateGrid(
            rp,
            items,
            uiState.value,
            isLastPage,
            selectedTemplateIdValue,
            playingItemState.value?.id,
        ) {
            selectedTemplateId.value = it
        }
    }
}

/**
 * Renders the grid for the current state and drives which template is playing, based on scroll
 * position and on the user's own actions.
 */
@Composable
private fun TemplateGrid(
    rp: TemplateDialogRp,
    list: List<Template>,
    uiState: TemplateDialogRp.UiState,
    isLastPage: Boolean,
    draftTemplateId: String?,
    playingId: String?,
    onSelect: (String) -> Unit,
) {
    // Empty is tested before loading, and both branches return early, so the playing-item effects
    // below run only for the real grid.
    when {
        uiState.isEmpty -> {
            EmptyListWithTitleUI(
                text = "暂无内容～",
            )
            return
        }

        uiState.isLoading -> {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 4.dp, end = 4.dp),
            ) {
                // Four placeholder cells, two rows of the two-column grid, stand in while loading.
                items(4) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 3.dp, end = 3.dp, bottom = 7.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        PubTemplateListItemPlaceholderUI(
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
            return
        }
    }
    val gridState = rememberLazyGridState()
    val density = LocalDensity.current
    // With no checked template, a new list that no longer holds the playing item starts by playing
    // its first item; an empty list passes null and stops playback.
    LaunchedEffect(list) {
        if (draftTemplateId == null && list.none { it.id == playingId }) {
            rp.setPlayingItem(list.firstOrNull())
        }
    }
    // snapshotFlow recomputes the pair on every layout change and emits only when it differs from
    // the last one; the effect is keyed on gridState, so it lives as long as this grid.
    LaunchedEffect(gridState) {
        snapshotFlow {
            Unit.run {
                val layoutInfo = gridState.layoutInfo
                val viewportHeight = layoutInfo.viewportSize.height.toFloat()
                val visibleItemsInfo = layoutInfo.visibleItemsInfo
                if (visibleItemsInfo.isEmpty()) {
                    return@run -1 to -1
                }
                // Fraction of an item's height inside the viewport, e.g. viewport 1000, offset -60
                // and height 200 give (140 - 0) / 200 = 0.7, while offset 900 and height 200 give
                // (1000 - 900) / 200 = 0.5.
                fun itemVisibleRatio(index: Int): Float {
                    val info = visibleItemsInfo.find { it.index == index }
                    if (info == null) {
                        return 0f
                    }
                    val offsetY = info.offset.y.toFloat()
                    val height = info.size.height.toFloat()
                    val startY = 0f
                    val endY = viewportHeight
                    val itemStartY = offsetY
                    val itemEndY = offsetY + height
                    val visibleHeight = min(endY, itemEndY) - max(startY, itemStartY)
                    return visibleHeight / height
                }

                // Fallback range: the lowest and highest indices among items at least 30% visible.
                // If none qualify, these stay Int.MAX_VALUE and -1, which the range check below
                // rejects.
                var firstVisibleIndex = Int.MAX_VALUE
                var lastVisibleIndex = -1
                // Cells in the same row share a y offset, so both columns of a row get the same
                // ratio.
                visibleItemsInfo.forEach { info ->
                    val ratio = itemVisibleRatio(info.index)
                    if (info.index < firstVisibleIndex) {
                        if (ratio >= 0.3f) {
                            firstVisibleIndex = info.index

                        }
                    }
                    if (info.index > lastVisibleIndex) {
                        if (ratio >= 0.3f) {
                            lastVisibleIndex = info.index

                        }
                    }
                }
                // First item in visibleItemsInfo order that lies wholly inside the viewport.
                val firstVisibleItem = visibleItemsInfo.find { item ->
                    // item完全在可见区间内
                    item.offset.y >= 0 &&
                            (item.offset.y + item.size.height) <= viewportHeight
                }
                // Same test searched from the end, giving the last wholly visible item.
                val lastVisibleItem =
                    visibleItemsInfo.reversed().find { item ->
                        // item完全在可见区间内
                        item.offset.y >= 0 &&
                                (item.offset.y + item.size.height) <= viewportHeight
                    }
                // 如果完全可见的item不存在，则使用部分可见的item

                val firstIndex = firstVisibleItem?.index ?: firstVisibleIndex
                // Fully visible items win; the 30% range is used only when none fit, e.g. a cell
                // taller than the viewport.
                val lastIndex = lastVisibleItem?.index ?: lastVisibleIndex

                firstIndex to lastIndex
            }
        }.collectLatest { (first, last) ->
            delay(200)
            runCatching {
                // Reads rp's current page list rather than the list parameter, so indices are
                // checked against the latest loaded items.
                val items = rp.mutableTemplatePage.value.list
                // first must be below last, so the -1 pair or a single visible index stops
                // playback. E.g. first 2, last 25 with 20 items stores firstIndex 2 and lastIndex
                // 19, then plays item 2.
                if (first < last && first >= 0 && first < items.size) {
                    rp.firstIndex = first
                    val lastIndex = items.lastIndex
                    rp.lastIndex = if (last <= lastIndex) last else lastIndex
                    val item = items.getOrNull(first)
                    rp.setPlayingItem(item)
                } else {
                    rp.setPlayingItem(null)
                }
            }.onFailure {
                it.printStackTrace()
            }
            // Timber.tag applies only to the next log call, which is the debug line that follows.
            Timber.tag("@@Template")
            Timber.d("playIndex=$first lastPlayIndex=$last")
        }
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 4.dp, end = 4.dp),
        state = gridState,
    ) {
        val itemCount = list.size
        items(itemCount) { index ->
            val template = list[index]
            // A cell is highlighted as playing when it matches the checked id, or the playing id
            // when nothing is checked.
            val isSelected = template.id ==
                    if (draftTemplateId == null) {
                        playingId
                    } else {
                        draftTemplateId
                    }
            // Marks only the checked cell, independent of what is playing.
            val hasDraft = template.id == draftTemplateId
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 3.dp, end = 3.dp, bottom = 7.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The unnamed callback moves playback to the neighbouring item. onCheck both
                // records the check and plays that template.
                PubTemplateListItemPlayUI(
                    modifier = Modifier.fillMaxWidth(),
                    item = template,
                    isPlaying = isSelected,
                    hasDraft = hasDraft,
                    { isNext: Boolean ->
                        val target = if (isNext) index + 1 else index - 1
                        // Targets outside the loaded range are ignored, e.g. previous from index 0
                        // gives -1 and nothing changes.
                        if (target in 0 until itemCount) {
                            rp.setPlayingItem(rp.mutableTemplatePage.value.list.getOrNull(target))
                        }
                    },
                    onCheck = {
                        onSelect(template.id)
                        rp.setPlayingItem(template)
                    },
                )
            }
            // load the next page when the fourth-to-last item is composed
            if (!isLastPage && itemCount > 4 && index == itemCount - 4) {
                // Keyed on Unit inside the cell, so it fires each time that cell enters
                // composition, e.g. index 16 of 20 items; scrolling away and back fires it again.
                // Lists of four or fewer items never trigger it.
                LaunchedEffect(Unit) {
                    rp.requestTemplateItems(false)
                }
            }
        }
    }

}
