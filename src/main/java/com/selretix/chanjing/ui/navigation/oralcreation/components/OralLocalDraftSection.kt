/*
 * Renders locally stored oral-creation drafts in two places: a compact strip inside the home video
 * showcase, and full cards in the mine center, plus a status line that both use. Both entry points
 * get OralDraftListRp from koinViewModel, call refresh on every resume, cancel and clear
 * refreshJob on pause, and then read rows, busy, error and message from its state. Tapping a draft
 * does one of two things: if the row has an issue, the issue text goes to setMessage; otherwise
 * the app navigates to OralCreation with the owner's user id, the owner's space id and the draft
 * id. In batch mode the mine card toggles its selection in MineCenterViewModel instead, and
 * deleting from a card's popup menu calls deleteRows with that single row.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.nav.OralCreation
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.home.VideoShowcaseSection
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListState
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.DashedLine_21FFD6
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import com.selretix.chanjing.ui.theme.TextSecondary_75787E
import com.selretix.component.dh.v.trim.formatDate
import org.koin.compose.viewmodel.koinViewModel

/**
 * OralLocalDraftSection-scoped file-level lambda for the retry label.
 */
internal val _oral_local_draft_controls_rowscope__retryLabel: @Composable RowScope.() -> Unit = {
    Text(text = "重试")
}

/**
 * Shows the home showcase with local drafts mixed in. The draft status sits above the showcase,
 * and each draft row becomes a 68 dp tile in the section's trailing lazy content. The showcase
 * videos are hidden when showVideos is false, but the drafts still show.
 */
@Composable
fun OralHomeVideoShowcase(
    videos: List<VideoDraftProject>,
    showVideos: Boolean,
    modifier: Modifier = Modifier,
    onVideoClick: (VideoDraftProject) -> Unit,
    onVideoAction: (VideoDraftProject) -> Unit,
    onMoreClick: () -> Unit
) {
    // Koin scopes this view model to the current ViewModelStoreOwner, so other composables in the
    // same owner that ask for OralDraftListRp get this instance and its state.
    val viewModel = koinViewModel<OralDraftListRp>()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val navController = localNavController.current
    // The key is Unit, so recomposition never restarts this effect. refresh runs on every
    // ON_RESUME. The pause/dispose block cancels the running refreshJob and sets it to null, so
    // the next resume starts from an empty slot.
    LifecycleResumeEffect(Unit) {
        viewModel.refresh()
        onPauseOrDispose {
            viewModel.refreshJob?.cancel()
            viewModel.refreshJob = null
        }
    }
    // Nothing to show: no videos, no local drafts and no status line
    if (!showVideos && state.rows.isEmpty() && state.error == null && state.message == null) {
        // The early return also skips the Column, so the showcase takes no space at all. When
        // showVideos is false but error or message is set, the status line still renders.
        return
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This sits above the showcase, so a refresh failure or a message is visible even when
        // there are no draft rows. Its retry button calls refresh.
        OralLocalDraftStatus(
            error = state.error,
            message = state.message,
            busy = state.busy,
            onAction = viewModel::refresh
        )
        // The videos argument is an empty list while showVideos is false. state.rows.size is
        // passed next to a trailing lambda that emits exactly that many items, one per row.
        VideoShowcaseSection(
            if (showVideos) {
                videos
            } else {
                emptyList()
            },
            onVideoClick,
            onVideoAction,
            onMoreClick,
            state.rows.size
        ) {
            // A card is disabled while state.busy is true, so a tap cannot navigate or replace the
            // message during that time.
            items(state.rows) { row ->
                OralHomeDraftCard(
                    row = row,
                    enabled = !state.busy
                ) {
                    // A row with an issue cannot be opened. Its issue text becomes the list
                    // message, which OralLocalDraftStatus shows below any error.
                    val issue = row.issue
                    if (issue != null) {
                        viewModel.setMessage(issue)
                    } else {
                        navController.navigate(
                            OralCreation(row.owner.userId, row.owner.spaceId, row.draftId)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Full-size draft card for grids. It shows a cover with a badge, then a title line and a subtitle
 * line. The top-end corner holds a selection mark in batch mode, or otherwise a more button that
 * opens a delete popup. Tap and selection share one selectable modifier, whose role switches
 * between Checkbox and Button with inBatchMode.
 */
@Composable
fun OralLocalDraftCard(
    row: OralLocalDraftRow,
    inBatchMode: Boolean,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onDelete: () -> Unit
) {
    // Keyed by selectionId, so a slot that is reused for a different draft starts with its menu
    // closed.
    val expanded = remember(row.selectionId) { mutableStateOf(false) }
    // Subtitle priority: an issue hides any task notice, and the formatted update time shows only
    // when both the issue and the notice are null.
    val subtitle = row.issue ?: row.taskNotice ?: formatDate(row.updatedAt)
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // aspectRatio(0.76f) makes height equal to width / 0.76. For example, a 152 dp wide card
        // is 200 dp tall.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.76f)
                .selectable(
                    selected = selected,
                    enabled = enabled,
                    role = if (inBatchMode) Role.Checkbox else Role.Button,
                    onClick = onClick
                )
                .semantics {
                    // Screen readers announce the whole card as the draft title, because the cover
                    // image has a null description.
                    contentDescription = row.title
                },
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.06f))
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // One placeholder drawable covers three cases: loading, load failure and a null
                // cover (fallback). The cover area is never left blank.
                AsyncImage(
                    model = row.cover,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(id = R.drawable.oral_local_draft_cover_placeholder),
                    error = painterResource(id = R.drawable.oral_local_draft_cover_placeholder),
                    fallback = painterResource(id = R.drawable.oral_local_draft_cover_placeholder),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = "本机草稿",
                    modifier = Modifier
                        .align(alignment = Alignment.TopStart)
                        .padding(8.dp)
                        .background(
                            color = Color(0xFF434343).copy(alpha = 0.5f),
                            shape = RoundedCornerShape(20.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = TextImportant_F7F8FA,
                    fontSize = 12.sp,
                    maxLines = 1
                )
                // Batch mode replaces the more button with the selection mark, so the delete menu
                // cannot be opened while the user is selecting.
                if (inBatchMode) {
                    // The 38 dp box minus 9 dp of padding on each side leaves a 20 dp icon, the
                    // same size as the more button's box.
                    Image(
                        painter = painterResource(
                            id = if (selected) {
                                R.drawable.ic_oral_local_draft_selected
                            } else {
                                R.drawable.ic_oral_local_draft_unselected
                            }
                        ),
                        contentDescription = if (selected) "已选择" else "未选择",
                        modifier = Modifier
                            .align(alignment = Alignment.TopEnd)
                            .size(38.dp)
                            .padding(9.dp)
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .align(alignment = Alignment.TopEnd)
                            .padding(8.dp)
                    ) {
                        // The 20 dp box minus 3.5 dp of padding on each side leaves a 13 dp icon.
                        // The click toggles the popup and follows the card's enabled flag.
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color.Black.copy(alpha = 0.5f))
                                .clickable(enabled = enabled) {
                                    expanded.value = !expanded.value
                                }
                                .padding(3.5f.dp)
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_oral_local_draft_more),
                                contentDescription = "本机草稿更多操作",
                                modifier = Modifier.fillMaxSize(),
                                colorFilter = ColorFilter.tint(color = TextImportant_F7F8FA)
                            )
                        }
                        // The popup exists only while expanded is true. focusable = true lets a
                        // back press or an outside tap reach onDismissRequest, which closes the
                        // popup.
                        if (expanded.value) {
                            // Menu opens just below the "more" button
                            Popup(
                                alignment = Alignment.TopEnd,
                                offset = IntOffset(x = 0, y = with(LocalDensity.current) {
                                    // IntOffset takes pixels, so 24 dp is converted with the
                                    // current density. For example, at density 3.0 this is 72 px.
                                    24.dp.roundToPx()
                                }),
                                onDismissRequest = {
                                    expanded.value = false
                                },
                                properties = PopupProperties(focusable = true)
                            ) {
                                Surface(
                                    modifier = Modifier.width(104.dp),
                                    shape = RoundedCornerShape(8.dp),
                                    color = DashedLine_21FFD6,
                                    shadowElevation = 4.dp
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(48.dp)
                                            .clickable(enabled = enabled, role = Role.Button) {
                                                // The menu closes before onDelete runs, so the popup
                                                // is already gone when the delete is requested.
                                                expanded.value = false
                                                onDelete()
                                            }
                                            .padding(horizontal = 16.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_oral_local_draft_delete),
                                            contentDescription = null,
                                            modifier = Modifier.size(18.dp),
                                            tint = TextImportant_F7F8FA
                                        )
                                        Text(
                                            text = "删除",
                                            color = TextImportant_F7F8FA,
                                            fontSize = 14.sp
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Title and subtitle are each one line with an ellipsis, so long text cannot change the
        // card's height.
        Text(
            text = row.title,
            modifier = Modifier.padding(start = 6.dp, top = 8.5f.dp),
            color = TextNextEmphasis_C9CDD4,
            fontSize = 13.sp,
            lineHeight = 19.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(start = 6.dp),
            color = TextSecondary_75787E,
            fontSize = 10.sp,
            lineHeight = 19.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Compact 68 dp tile for the home strip: an optional cover with a one-line label pinned to the
 * bottom. selectable is used with selected fixed to false; it only provides a click with Button
 * role and the enabled flag.
 */
@Composable
private fun OralHomeDraftCard(
    row: OralLocalDraftRow,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(68.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Background_171B22)
            .selectable(
                selected = false,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
            .semantics {
                contentDescription = row.title
            }
    ) {
        val cover = row.cover
        // With no cover, the tile shows only its Background_171B22 fill behind the label.
        if (cover != null) {
            LazyImage(
                model = cover,
                modifier = Modifier.fillMaxSize(),
                scale = ContentScale.Crop
            )
        }
        val taskNotice = row.taskNotice
        // Label priority: any row with an issue shows 草稿异常. Otherwise the label is the part of the
        // task notice before the first full-width comma: "A，B" becomes "A", and a notice without
        // that comma is shown whole. With neither, the label is 本机草稿.
        val notice = if (row.issue != null) {
            "草稿异常"
        } else if (taskNotice != null) {
            taskNotice.substringBefore("，")
        } else {
            "本机草稿"
        }
        Text(
            text = notice,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .background(Background_080C14.copy(alpha = 0.8f))
                .padding(horizontal = 3.dp, vertical = 2.dp),
            color = TextImportant_F7F8FA,
            fontSize = 10.sp,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Renders up to two stacked lines: the error with a retry button that is disabled while busy, then
 * the message. Both can show at once. When both are absent it emits nothing and takes no space.
 */
@Composable
fun OralLocalDraftStatus(
    error: String?,
    message: String?,
    busy: Boolean,
    onAction: () -> Unit
) {
    if (error != null) {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = error,
                modifier = Modifier.weight(1.0f),
                color = TextImportant_F7F8FA
            )
            TextButton(onClick = onAction, enabled = !busy) {
                Text(text = "重试")
            }
        }
    }
    // isNullOrBlank smart-casts message to String for the Text below, and it also hides a message
    // that is only whitespace.
    if (!message.isNullOrBlank()) {
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 14.dp),
            color = TextNextEmphasis_C9CDD4
        )
    }
}

/**
 * Connects a draft row to the mine center. Batch mode and the selected ids come from the
 * activity-scoped MineCenterViewModel, while messages and deletes go to OralDraftListRp.
 */
@Composable
fun OralMineDraftCard(
    row: OralLocalDraftRow,
    ownerId: Long,
    enabled: Boolean
) {
    val viewModel = koinViewModel<OralDraftListRp>()
    // Precondition: the host activity must be a FragmentActivity, otherwise this cast throws.
    // Using the activity as the store owner gives every card the same MineCenterViewModel instance
    // as the rest of that activity.
    val activity = LocalActivity.current as FragmentActivity
    val mineCenterViewModel = koinViewModel<MineCenterViewModel>(viewModelStoreOwner = activity)
    val batchManagerState by mineCenterViewModel.batchManagerState.collectAsStateWithLifecycle()
    val navController = localNavController.current
    OralLocalDraftCard(
        row = row,
        inBatchMode = batchManagerState.inBatchMode,
        selected = batchManagerState.selectedVideoIds.contains(element = row.selectionId),
        enabled = enabled,
        onClick = {
            if (batchManagerState.inBatchMode) {
                // In batch mode a tap only toggles selectionId. The selected flag passed to the
                // card is recomputed from batchManagerState.selectedVideoIds when the next state
                // arrives.
                mineCenterViewModel.toggleSelection(row.selectionId)
            } else {
                // Outside batch mode, the same rule applies as for the home tile: show the issue,
                // or else open the draft.
                val issue = row.issue
                if (issue != null) {
                    viewModel.setMessage(issue)
                } else {
                    navController.navigate(
                        OralCreation(row.owner.userId, row.owner.spaceId, row.draftId)
                    )
                }
            }
        },
        onDelete = {
            viewModel.deleteRows(listOf(row))
        }
    )
}

/**
 * Supplies the draft list to a caller-drawn layout. It does the same refresh on resume and the
 * same refreshJob cancel on pause as the home showcase, then passes the current state and the view
 * model to content.
 */
@Composable
fun OralMineDraftsContent(
    content: @Composable (OralDraftListState, OralDraftListRp) -> Unit
) {
    val viewModel = koinViewModel<OralDraftListRp>()
    val state by viewModel.state.collectAsStateWithLifecycle()
    LifecycleResumeEffect(Unit) {
        viewModel.refresh()
        onPauseOrDispose {
            viewModel.refreshJob?.cancel()
            viewModel.refreshJob = null
        }
    }
    // content recomposes with each new state. It receives the same OralDraftListRp instance that
    // OralMineDraftCard resolves within the same ViewModelStoreOwner.
    content(state, viewModel)
}
