/*
 * Builds the voice picker from two view-model states: `rp` supplies the tabs, the selected tab,
 * the selected voice and a paged voice feed for each tab, and `videoRp` supplies the URL that is
 * currently playing. A one-time effect runs first. It stores the snapshot, applies the route's
 * starting tab and asks for the tags. Picking a tab writes `rp.selectedTab`, which swaps the paged
 * feed under the grid. Tapping a voice cell writes the selection to `rp` and then notifies `itf`.
 * Tapping its circle only asks `itf` for a preview. Confirm stays disabled until some voice is
 * selected.
 */
@file:JvmName("AudioDialogKt")

package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp

/**
 * The voice picker: a title bar with search and close, the voice tabs of [rp], a grid of the
 * selected tab's voices and a confirm button. Tapping a voice selects it (and previews it through
 * [itf]); [onUseMatchedAudio], when given, offers the voice matched to the content; [extraContent]
 * is drawn above the confirm button (e.g. a speed row). Colours follow the check's theme unless
 * [itemAppearance] overrides the voice items. Opening the dialog records the current selection
 * so a dismiss without confirming can restore it, selects the check's first tab and loads the
 * voice tags.
 */
@Composable
fun AudioDialog(
    check: AudioCheck,
    rp: AudioRp,
    videoRp: VideoPositionRp,
    itf: AudioDialogItf,
    modifier: Modifier = Modifier,
    itemAppearance: AudioItemAppearance? = null,
    onUseMatchedAudio: (() -> Unit)? = null,
    extraContent: @Composable () -> Unit = {},
) {
    // `itemAppearance` replaces only the colours of the voice cells. The title bar, tabs, empty
    // text and both buttons keep the theme appearance.
    val appearance = if (check.isDarkTheme) DarkAppearance else LightAppearance
    val item = itemAppearance ?: appearance.item
    val tabs by rp.visibleTabs.collectAsStateWithLifecycle()
    val selectedTab by rp.selectedTab.collectAsStateWithLifecycle()
    val selected by rp.selectedPojo.collectAsStateWithLifecycle()
    // The play/stop glyph follows the URL that `videoRp` is playing, not anything stored in `rp`.
    val playingUrl by videoRp.audioUrl.collectAsStateWithLifecycle()

    // Keyed on `Unit`, so it runs once each time the dialog enters composition. A later change to
    // `check` does not rerun it. The snapshot is taken before the tab is changed, so it holds the
    // selection exactly as the dialog found it.
    LaunchedEffect(Unit) {
        rp.dialogSnapshot = AudioDialogSnapshot(rp.selectedPojo.value)
        // Matching is by exact enum name. For example, "RECOMMEND" selects `MediaTab.RECOMMEND`.
        // Any name that matches no entry leaves `selectedTab` as it was.
        MediaTab.entries.firstOrNull { it.name == check.initialTab }?.let { rp.selectedTab.value = it }
        rp.requestMediaTags()
    }

    Column(
        modifier = modifier
            .background(appearance.surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // An empty or whitespace-only title falls back to the default heading.
            Text(
                text = check.title.ifBlank { "选择声音" },
                color = appearance.title,
                fontSize = 16.sp,
                modifier = Modifier.weight(1f),
            )
            Text(
                text = "搜索",
                color = appearance.actionIcon,
                fontSize = 14.sp,
                modifier = Modifier.clickable { itf.onSearch() }.padding(8.dp),
            )
            Text(
                text = "关闭",
                color = appearance.actionIcon,
                fontSize = 14.sp,
                modifier = Modifier.clickable { itf.onCancel() }.padding(8.dp),
            )
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            items(tabs) { tab ->
                Text(
                    text = tab.label,
                    color = if (tab == selectedTab) appearance.tabSelected else appearance.tabUnselected,
                    fontSize = 14.sp,
                    modifier = Modifier.clickable { rp.selectedTab.value = tab }.padding(vertical = 8.dp),
                )
            }
        }
        // Remembered per tab, so recompositions on the same tab reuse one paging flow. Switching
        // tabs, including back to an earlier tab, builds a new flow from `rp.feedFlow`.
        val voices = remember(selectedTab) { rp.feedFlow(selectedTab) }.collectAsLazyPagingItems()
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // The item count is 0 until the first page arrives, so this text also shows while the
            // first load is running. It is drawn underneath the grid in the same Box.
            if (voices.itemCount == 0) {
                Text(
                    text = "暂无声音",
                    color = appearance.emptyText,
                    fontSize = 14.sp,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
            // Columns are at least `item.size` plus 12dp wide. For example, a 56dp item gives 68dp
            // columns, so a 360dp wide box fits 5 columns.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(item.size + 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Cells are keyed by voice id, and lazy grids require keys to be unique, so ids
                // must not repeat across pages.
                items(count = voices.itemCount, key = voices.itemKey { it.id }) { index ->
                    val pojo = voices[index] ?: return@items
                    // Matching is by id, so a different instance with the same id still
                    // highlights. Nothing highlights while no voice is selected.
                    val isSelected = pojo.id == selected?.id
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.clickable {
                            // `rp` holds the new selection before `itf` is told about it.
                            rp.setSelectedPojo(pojo)
                            itf.onItemSelected(pojo)
                        },
                    ) {
                        // The circle has its own `clickable`. A tap on it is consumed there and
                        // only previews the voice; taps elsewhere in the cell select it.
                        Box(
                            modifier = Modifier
                                .size(item.size)
                                .background(item.background, CircleShape)
                                .then(
                                    if (isSelected) {
                                        Modifier.border(
                                            item.borderWidth,
                                            Brush.linearGradient(listOf(item.selectedBorderStart, item.selectedBorderEnd)),
                                            CircleShape,
                                        )
                                    } else {
                                        Modifier
                                    }
                                )
                                .clickable { itf.onItemPreview(pojo) },
                            contentAlignment = Alignment.Center,
                        ) {
                            // The stop glyph needs a non-null URL equal to the playing one. A
                            // voice without a URL therefore always shows the play glyph, even when
                            // nothing is playing.
                            Text(
                                text = if (pojo.url != null && pojo.url == playingUrl) "■" else "▶",
                                color = item.iconTint,
                                fontSize = 14.sp,
                            )
                        }
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = pojo.name,
                            color = if (isSelected) item.selectedText else item.text,
                            fontSize = 12.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
        // The matched-voice action only appears when a callback is supplied.
        if (onUseMatchedAudio != null) {
            Text(
                text = "使用匹配的声音",
                color = appearance.filterActive,
                fontSize = 14.sp,
                modifier = Modifier.clickable(onClick = onUseMatchedAudio).padding(vertical = 8.dp),
            )
        }
        extraContent()
        // The top padding comes before the background, so the 8dp gap sits outside the pill. The
        // vertical padding comes after `clickable`, so it enlarges the tap area. `onConfirm` takes
        // no argument.
        Text(
            text = "确定",
            color = appearance.surface,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(appearance.filterActive, RoundedCornerShape(100.dp))
                .clickable(enabled = selected != null) { itf.onConfirm() }
                .padding(vertical = 10.dp),
        )
    }
}
