/*
 * Shows a full-screen dialog where the user picks reference media from three kinds of source:
 * local device media (album picker or camera), history assets supplied by the caller, or digital
 * humans, within the limits set by the capability arguments. AICreativeReferenceSelector gets a
 * selector ViewModel for each opening, seeds it once from its arguments, draws everything from its
 * state flow, and sends each user action to one of its methods. A confirmed selection comes back
 * through state.confirmed, which is cleared and then passed to onConfirm. Camera requests appear
 * as state.pendingCameraUri; an effect checks permission and calls launchCameraCapture, and
 * results go to handleCameraResult. The digital-human tab, its filter dialog and its variants
 * dialog share an activity-scoped DigitalHumanRp for tabs, tags and paging.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.navigation.aicreative.data.AICreativeRepository
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeAnalytics
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceCapability
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind
import com.selretix.chanjing.ui.navigation.aicreative.selector.components.CreativeReferenceGrid
import com.selretix.chanjing.ui.navigation.aicreative.selector.components.CreativeSelectedReferenceStrip
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeHumanVariants
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeReferenceSource
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.remainingCapability
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeSelectorState
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.audio.DarkAppearance
import com.selretix.chanjing.ui.navigation.dialog.audio.TagSelectionPanelContent
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanItemChip
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanPagingSurface
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRequestScene
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import java.util.UUID
import kotlinx.coroutines.flow.update
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * 素材选择弹窗：本地图片/视频、历史素材、数字人三个素材源。
 */
@Composable
fun AICreativeReferenceSelector(
    existing: List<CreativeReference>,
    capability: CreativeReferenceCapability,
    totalCapability: CreativeReferenceCapability = capability,
    preserved: List<CreativeReference> = emptyList(),
    onConfirm: (List<CreativeReference>) -> Unit,
    onCancel: () -> Unit,
    historyAssets: List<CreativeReference> = emptyList(),
    onLoadMoreHistory: (() -> Unit)? = null,
    isLoadingMoreHistory: Boolean = false,
    historyError: String? = null,
    onRetryHistory: (() -> Unit)? = null,
    replaceSingleExisting: Boolean = false,
) {
    // Used for the camera permission check; its applicationContext is also passed into the
    // ViewModel factory.
    val context = LocalContext.current
    // The activity serves two purposes: it scopes DigitalHumanRp, and it tells the dispose effect
    // whether the dialog is going away only for a configuration change.
    val activity = LocalActivity.current as ComponentActivity
    // Passing viewModelStoreOwner = activity ties this instance to the activity's store rather
    // than to this dialog, so its tabs, tags and paging caches outlive closing and reopening the
    // selector.
    val digitalHumanRp: DigitalHumanRp = koinViewModel(viewModelStoreOwner = activity)
    // Only used to build the session ViewModel through the factory below.
    val repository = koinInject<AICreativeRepository>()
    // 每次打开生成新的 key，不复用上一次会话的 ViewModel。
    val sessionKey = rememberSaveable {
        "ai-creative-selector-${UUID.randomUUID()}"
    }
    // The factory ignores modelClass and always builds AICreativeReferenceSelectorRp, so the
    // unchecked cast holds only because the viewModel call below asks for exactly that type.
    val viewModelFactory = remember(context.applicationContext, repository) {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AICreativeReferenceSelectorRp(
                    context.applicationContext,
                    repository
                ) as T
            }
        }
    }
    // The instance is looked up in the current ViewModelStoreOwner under sessionKey. Because that
    // key is saved, recreation finds the same instance again, while a new opening gets a new key
    // and therefore a fresh, empty session.
    val rp: AICreativeReferenceSelectorRp = androidx.lifecycle.viewmodel.compose.viewModel(
        key = sessionKey,
        factory = viewModelFactory
    )
    // Every visible decision below reads this snapshot; collection pauses while the lifecycle is
    // below started.
    val state by rp.state.collectAsStateWithLifecycle()
    // The confirm effect is keyed only on state.confirmed, so it reads onConfirm through this
    // holder to call the lambda from the latest composition rather than the first one.
    val currentOnConfirm by rememberUpdatedState(onConfirm)
    // Keyed on rp, so it can run again after recreation; the started flag kept in the ViewModel is
    // what stops a second seeding from overwriting choices already made in this session.
    LaunchedEffect(rp) {
        val mutableState = rp.stateFlow
        // 只在首次启动会话时初始化
        if (!rp.started) {
            rp.started = true
            rp.finished = false
            rp.capability = capability
            rp.totalCapability = totalCapability
            // Duplicate preserved entries with the same identity count once; for example, two
            // entries sharing an identity leave one.
            rp.preserved = preserved.distinctBy { it.identity }
            // existingCount keeps the original count for analytics even after the user changes the
            // selection.
            rp.existingCount = existing.size
            // Each existing reference gets the next order number. With nextOrder at 0 and three
            // references, they get 0, 1 and 2, and nextOrder ends at 3. If a later reference
            // repeats an identity, its number overwrites the earlier one.
            for (reference in existing) {
                rp.selectionOrder[reference.identity] = rp.nextOrder++
            }
            // The starting tab is DIGITAL_HUMAN only when images and videos are both rejected and
            // digital humans are allowed. For example, images false, videos false and humans true
            // give DIGITAL_HUMAN; any other combination starts on LOCAL. The local grid is seeded
            // with non-person existing references that have a non-blank uri, deduplicated by
            // identity.
            mutableState.update { current ->
                current.copy(
                    source = if (!capability.acceptsImages && !capability.acceptsVideos &&
                        capability.allowsDigitalHuman
                    ) {
                        CreativeReferenceSource.DIGITAL_HUMAN
                    } else {
                        CreativeReferenceSource.LOCAL
                    },
                    selected = existing,
                    localReferences = existing
                        .filter { reference ->
                            reference.kind != CreativeReferenceKind.PERSON && !reference.uri.isNullOrBlank()
                        }
                        .distinctBy { it.identity },
                    replaceSingleExisting = replaceSingleExisting
                )
            }
            // Sent once for each session, inside the started guard. It runs after the update
            // above, so "source" reports the tab that was actually chosen.
            CreativeAnalytics.track(
                "ai-creative-reference-selector-show",
                "AI创作素材选择页",
                CreativeAnalytics.buildReferenceCounts(existing) + mapOf(
                    "source" to mutableState.value.source.title,
                    "existing_count" to rp.existingCount,
                    "maximum_count" to capability.maxCount,
                    "accepts_images" to capability.acceptsImages,
                    "accepts_videos" to capability.acceptsVideos,
                    "allows_digital_human" to capability.allowsDigitalHuman
                ),
                "页面",
                "曝光"
            )
        }
    }
    // Clearing confirmed before calling back means a restart of this effect, or a later
    // recomposition, cannot deliver the same result twice.
    LaunchedEffect(state.confirmed) {
        val result = state.confirmed ?: return@LaunchedEffect
        rp.stateFlow.update { it.copy(confirmed = null) }
        currentOnConfirm(result)
    }
    // A rotation disposes and then recreates this composition. Resetting then would wipe the
    // session that the saved key is about to find again, so reset happens only when the activity
    // is not changing configuration.
    DisposableEffect(rp) {
        onDispose {
            if (!activity.isChangingConfigurations) {
                rp.reset()
            }
        }
    }

    // The back arrow and dialog dismissal both go through rp.cancel with the caller's onCancel.
    // Remembering it on both values keeps one lambda until either one changes.
    val finishWithoutSelection = remember(rp, onCancel) {
        { rp.cancel(onCancel) }
    }

    // TakePicture writes into the given Uri and returns only a success flag, so the captured file
    // is identified by the pending URI, not by this result.
    val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        rp.handleCameraResult(success)
    }
    // Same contract shape as photos; both report into the same handler.
    val captureVideoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CaptureVideo()) { success ->
        rp.handleCameraResult(success)
    }
    // The request only happens when the permission was missing. On grant, capture launches from
    // the still-pending URI; on denial, rp.permissionDenied is told which permission was refused.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            launchCameraCapture(rp, captureVideoLauncher, takePictureLauncher)
        } else {
            rp.permissionDenied("Camera")
        }
    }
    // rp.cameraPending is a one-shot flag that is cleared before launching. If this effect
    // runs again with the same URI, for example after recreation, the camera does not open a
    // second time.
    LaunchedEffect(state.pendingCameraUri) {
        // A null URI means no capture is pending, so clearing the request after a capture does
        // nothing here.
        if (state.pendingCameraUri != null) {
            // 只消费一次待启动的拍摄请求
            val shouldLaunch = rp.cameraPending
            rp.cameraPending = false
            if (shouldLaunch) {
                // If the permission is already held, capture starts at once; otherwise it starts
                // only from the permission callback above.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    launchCameraCapture(rp, captureVideoLauncher, takePictureLauncher)
                } else {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }
    }

    // Both kinds accepted gives ImageAndVideo; videos only gives Video; every other case,
    // including images only, falls back to Image.
    val pickKind = when {
        capability.acceptsImages && capability.acceptsVideos -> MediaPickKind.ImageAndVideo
        capability.acceptsVideos -> MediaPickKind.Video
        else -> MediaPickKind.Image
    }
    // Recomputed on every recomposition from the live selection and the preserved list, so the
    // counter, the picker limit and the local actions always match the current choices.
    val effectiveCapability = capability.remainingCapability(totalCapability, state.selected, preserved)
    // In single-replace mode with maxCount 1, one more pick is always allowed, so a new item can
    // take the old one's place. Otherwise the room left is max minus selected, never below zero:
    // max 5 with 3 selected gives 2, and max 5 with 6 selected gives 0.
    val remainingCount = when {
        state.replaceSingleExisting && capability.maxCount == 1 -> 1
        else -> (
            effectiveCapability.maxCount - state.selected.size
            ).coerceAtLeast(0)
    }
    // 复用通用媒体选择器选择本地图片/视频。
    val pickMedia = rememberMediaPickAction(
        kind = pickKind,
        maxItems = remainingCount,
        onResult = rp::acceptPickedUris
    )

    // Platform default width and decor fitting are turned off, so the dialog fills the screen and
    // the Column below pads for status and navigation bars itself.
    Dialog(
        onDismissRequest = finishWithoutSelection,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF080C14))
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = finishWithoutSelection) {
                    Icon(
                        painterResource(R.drawable.ic_arrow_left),
                        contentDescription = "返回",
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFFF6F7F8)
                    )
                }
                Text("参考素材", color = Color(0xFFF7F8FA), fontSize = 17.sp)
                Spacer(Modifier.weight(1f))
                // Counts against the effective limit, not capability.maxCount; for example 2
                // selected with an effective max of 5 reads "2/5".
                Text(
                    "${state.selected.size}/${effectiveCapability.maxCount}",
                    color = Color(0xFFC9CDD4),
                    fontSize = 13.sp,
                    modifier = Modifier.padding(12.dp)
                )
            }
            // The digital-human tab needs allowsDigitalHuman; every other source needs at least
            // one of images or videos to be accepted.
            val availableSources = CreativeReferenceSource.entries.filter { source ->
                when (source) {
                    CreativeReferenceSource.DIGITAL_HUMAN -> capability.allowsDigitalHuman
                    else -> capability.acceptsImages || capability.acceptsVideos
                }
            }
            SelectorTabs(
                availableSources,
                state.source,
                CreativeReferenceSource::title,
                rp::selectSource
            )
            when (state.source) {
                CreativeReferenceSource.HISTORY -> {
                    // History assets are filtered by kind against the capability and deduplicated
                    // by identity. The when over kind has no else branch, so a new kind must be
                    // handled here before this compiles. Only this tab receives the history error
                    // and retry; a null onLoadMoreHistory becomes a no-op.
                    CreativeReferenceGrid(
                        historyAssets.filter { reference ->
                            when (reference.kind) {
                                CreativeReferenceKind.IMAGE -> capability.acceptsImages
                                CreativeReferenceKind.VIDEO -> capability.acceptsVideos
                                CreativeReferenceKind.PERSON -> capability.allowsDigitalHuman
                            }
                        }.distinctBy { it.identity },
                        state.selected,
                        state.resolving,
                        isLoadingMoreHistory,
                        rp::toggle,
                        onLoadMoreHistory ?: {},
                        Modifier.weight(1f),
                        historyError,
                        onRetryHistory
                    )
                }
                CreativeReferenceSource.LOCAL -> {
                    // Camera and album stay off while any earlier pick is still being read, while
                    // confirming, or when no slot is left.
                    val canSelect = remainingCount > 0 && !state.isConfirming && state.resolving.isEmpty()
                    LocalActions(
                        effectiveCapability,
                        canSelect,
                        pickMedia,
                        rp::prepareCamera
                    )
                    // The loading flag is on while "system-picker" is among the resolving keys.
                    // Load-more is a no-op because the local list is not paged.
                    CreativeReferenceGrid(
                        state.localReferences,
                        state.selected,
                        state.resolving,
                        state.resolving.contains("system-picker"),
                        rp::toggle,
                        {},
                        Modifier.weight(1f)
                    )
                }
                CreativeReferenceSource.DIGITAL_HUMAN -> {
                    // Gets the caller's weighted modifier so the paging grid takes the space
                    // between the tabs and the selected strip.
                    DigitalHumanReferences(
                        state,
                        rp,
                        digitalHumanRp,
                        Modifier.weight(1f)
                    )
                }
            }
            // Any source can set this message; it appears under the active tab's content.
            state.error?.let { message ->
                Text(
                    message,
                    color = Color(0xFFFF9292),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                )
            }
            // Removal works from any tab because the strip reads the shared selection rather than
            // the list of one source.
            CreativeSelectedReferenceStrip(
                state.selected,
                rp::removeReference
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shown while at least one reference is still being resolved; the same condition
                // disables the confirm button.
                if (state.resolving.isNotEmpty()) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        strokeWidth = 2.dp,
                        color = Color(0xFF77B7FF)
                    )
                    Text(
                        "正在读取素材",
                        color = Color(0xFFC9CDD4),
                        fontSize = 12.sp,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
                Spacer(Modifier.weight(1f))
                // Disabled while confirming or resolving, so a confirmed list can never contain
                // references still being read; it also blocks double taps during confirmation.
                Button(
                    onClick = rp::confirm,
                    enabled = !state.isConfirming && state.resolving.isEmpty(),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF77B7FF),
                        contentColor = Color(0xFF080C14)
                    )
                ) {
                    if (state.isConfirming) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text("完成 (${state.selected.size})")
                    }
                }
            }
        }
        // Placed after the Column inside the dialog content; the filter and variants dialogs open
        // their own windows above this one.
        DigitalHumanOverlays(state, rp, digitalHumanRp)
    }
}

/**
 * Draws up to two secondary dialogs from state: the tag filter while filterVisible is true, and
 * the variants picker while variants is non-null. Dismissing either one reports back to rp.
 */
@Composable
private fun DigitalHumanOverlays(
    state: CreativeSelectorState,
    rp: AICreativeReferenceSelectorRp,
    digitalHumanRp: DigitalHumanRp
) {
    if (state.filterVisible) {
        // The tag flows are collected only while the filter is open, so collection stops when it
        // closes.
        val parentTags by digitalHumanRp.filterParentTags.collectAsStateWithLifecycle()
        val selectedTags by digitalHumanRp.filterTags.collectAsStateWithLifecycle()
        Dialog(
            onDismissRequest = { rp.setFilterVisible(false) }
        ) {
            // Two callbacks are no-ops. Tag changes go to setHumanFilters, a reset passes an empty
            // set to clear every filter, and the last callback just hides the panel.
            TagSelectionPanelContent(
                parentTags, selectedTags, state.humanFilters,
                DarkAppearance.tagPanel, {}, {},
                rp::setHumanFilters, { rp.setHumanFilters(emptySet()) }, { rp.setFilterVisible(false) }
            )
        }
    }
    // Dismissing by outside tap or back calls clearVariants, the same call as the close icon
    // inside.
    state.variants?.let { variants ->
        Dialog(
            onDismissRequest = rp::clearVariants
        ) {
            VariantsOverlay(
                variants = variants,
                state = state,
                rp = rp,
                digitalHumanRp = digitalHumanRp
            )
        }
    }
}

/**
 * Lists the styles of one digital human: a header with the name and a close icon, a loading or
 * error area, and a grid of its entries.
 */
@Composable
private fun VariantsOverlay(
    variants: CreativeHumanVariants,
    state: CreativeSelectorState,
    rp: AICreativeReferenceSelectorRp,
    digitalHumanRp: DigitalHumanRp
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 560.dp)
            .background(Color(0xFF171B22), RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                variants.item.name,
                color = Color.White,
                fontSize = 16.sp,
                modifier = Modifier.weight(1f)
            )
            IconButton(onClick = rp::clearVariants) {
                Icon(
                    painterResource(R.drawable.ic_close_card),
                    "关闭变体",
                    tint = Color.White
                )
            }
        }
        // Loading and error are checked separately, and the grid below is always drawn, so earlier
        // entries can stay visible during a retry.
        if (variants.loading) {
            CircularProgressIndicator(
                modifier = Modifier.padding(24.dp).size(24.dp),
                strokeWidth = 2.dp
            )
        }
        variants.error?.let {
            Text(it, color = Color(0xFFFF9292))
            // Retry repeats the original openVariants call with the same item and the tab it came
            // from.
            TextButton(onClick = { rp.openVariants(variants.item, variants.sourceTab, digitalHumanRp) }) {
                Text("重试")
            }
        }
        // Rows are bounded by the 560 dp height cap on the column, so long variant lists scroll
        // inside the grid.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(100.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // cardKey serves as the stable item key, so selection highlights do not move to other
            // cells when the list changes.
            // A style is picked by its sku id under the parent item.
            val overlayItem = DigitalHumanOverlayItem(variants.entries, state, rp, variants, digitalHumanRp)
            // Lazy grids need unique keys, so the entries must carry distinct skuIds. Each cell
            // hands its index to overlayItem, which holds the entries, state and callbacks.
            items(
                variants.entries.size,
                key = { variants.entries[it].skuId }
            ) { overlayItem(this, it) }
        }
    }
}

/**
 * Browses digital humans with top-level tabs, sub-tabs and a filter under the recommend group, and
 * a paged grid whose tap selects a person or opens its variants.
 */
@Composable
private fun DigitalHumanReferences(
    state: CreativeSelectorState,
    rp: AICreativeReferenceSelectorRp,
    digitalHumanRp: DigitalHumanRp,
    modifier: Modifier
) {
    val visibleTabs by digitalHumanRp.visibleTabs.collectAsStateWithLifecycle()
    // Runs once for each DigitalHumanRp instance when this tab first composes, not on every tab
    // switch.
    LaunchedEffect(digitalHumanRp) {
        digitalHumanRp.prepareDialog()
        digitalHumanRp.loadPublicTags()
    }
    // If the current tab stops being visible, the view falls back to MY; for example, a hidden
    // TEAM tab sends the user to MY.
    LaunchedEffect(visibleTabs, state.humanTab) {
        if (state.humanTab !in visibleTabs) rp.setHumanTab(MediaTab.MY)
    }
    // A new paging flow is built only when the tab or filters change; collecting it outside
    // remember keeps collection tied to this composition.
    val items = remember(digitalHumanRp, state.humanTab, state.humanFilters) {
        digitalHumanRp.referencesFlow(
            state.humanTab,
            state.humanFilters,
            DigitalHumanRequestScene.DEFAULT,
            DigitalHumanPagingSurface.DIALOG,
            false
        )
    }.collectAsLazyPagingItems()
    // RECOMMEND, HOT and NEWEST are grouped: the top row shows only RECOMMEND, and the second row
    // switches between the three.
    val groupTabs = listOf(MediaTab.RECOMMEND, MediaTab.HOT, MediaTab.NEWEST)
    // Top-level tabs keep this fixed order, minus any tab that is not visible.
    val sortTabs = listOf(MediaTab.MY, MediaTab.RECOMMEND, MediaTab.TEAM, MediaTab.FAVORITE)
        .filter { it in visibleTabs }
    Column(modifier) {
        // With humanTab set to HOT, the top row highlights RECOMMEND while the second row
        // highlights HOT.
        SelectorTabs(
            tabs = sortTabs,
            selected = if (state.humanTab in groupTabs) MediaTab.RECOMMEND else state.humanTab,
            label = MediaTab::label,
            onSelect = rp::setHumanTab
        )
        if (state.humanTab in groupTabs) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                SelectorTabs(
                    groupTabs,
                    state.humanTab,
                    MediaTab::label,
                    rp::setHumanTab,
                    modifier = Modifier.weight(1f)
                )
                // The tint changes whenever any filter is active, so an applied filter can be seen
                // while the panel is closed.
                IconButton(onClick = { rp.setFilterVisible(true) }) {
                    Icon(
                        painterResource(R.drawable.ic_filter),
                        "筛选数字人",
                        Modifier.size(22.dp),
                        tint = if (state.humanFilters.isEmpty()) Color.White else Color(0xFF77B7FF)
                    )
                }
            }
        }
        LazyVerticalGrid(
            columns = GridCells.Adaptive(100.dp),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // No item key is given, so cells are matched by position. Reading items[index]
            // triggers page loading, and null placeholders draw nothing.
            items(items.itemCount) { index ->
                val item = items[index]
                if (item != null) {
                    val presentation = item.presentation
                    // A person counts as selected when any selected PERSON reference has a
                    // personId equal to this item's displayPersonId, whichever variant was picked.
                    val selected = state.selected.any {
                        it.kind == CreativeReferenceKind.PERSON &&
                            it.personId == item.presentation.displayPersonId
                    }
                    // The variants action exists only when variantCount is above 1; with one
                    // variant, a tap simply selects.
                    DigitalHumanItemChip(
                        this,
                        presentation,
                        selected,
                        onClick = { rp.selectDigitalHuman(item, state.humanTab, digitalHumanRp, null) },
                        onVariantClick = if (item.presentation.variantCount > 1) {
                            { rp.openVariants(item, state.humanTab, digitalHumanRp) }
                        } else {
                            null
                        }
                    )
                }
            }
            // Only append failures get a retry row at the end; refresh failures show nothing here.
            if (items.loadState.append is LoadState.Error) {
                item {
                    TextButton(
                        onClick = items::retry,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("加载下一页失败，点击重试")
                    }
                }
            }
        }
    }
}

/**
 * Draws the camera menu and the album button for the local tab; canSelect turns off both entry
 * points together.
 */
@Composable
private fun LocalActions(
    capability: CreativeReferenceCapability,
    canSelect: Boolean,
    onImportDeviceMedia: () -> Unit,
    onBeginCamera: (Boolean) -> Unit
) {
    // Plain remember, so an open menu closes after recreation.
    var showCameraMenu by remember { mutableStateOf(false) }
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            IconButton(
                enabled = canSelect,
                onClick = { showCameraMenu = true }
            ) {
                Icon(
                    painterResource(R.drawable.ic_camera_filled),
                    contentDescription = "拍摄素材",
                    modifier = Modifier.size(22.dp)
                )
            }
            DropdownMenu(
                expanded = showCameraMenu,
                onDismissRequest = { showCameraMenu = false }
            ) {
                // Photo capture is offered only when images are accepted, and reports false to
                // onBeginCamera.
                if (capability.acceptsImages) {
                    DropdownMenuItem(
                        text = { Text("拍摄照片") },
                        onClick = {
                            showCameraMenu = false
                            onBeginCamera(false)
                        }
                    )
                }
                // Video capture is offered only when videos are accepted, and reports true.
                if (capability.acceptsVideos) {
                    DropdownMenuItem(
                        text = { Text("拍摄视频") },
                        onClick = {
                            showCameraMenu = false
                            onBeginCamera(true)
                        }
                    )
                }
            }
        }
        // Opens the shared media picker, whose item limit comes from remainingCount.
        TextButton(
            onClick = onImportDeviceMedia,
            enabled = canSelect
        ) {
            Icon(
                painterResource(R.drawable.ic_album_filled),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Text(
                "从相册选择",
                modifier = Modifier.padding(start = 3.dp),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Draws a horizontally scrolling row of text tabs for any item type; selection is decided by
 * equality with selected.
 */
@Composable
private fun <T> SelectorTabs(
    tabs: List<T>,
    selected: T,
    label: (T) -> String,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        tabs.forEach { tab ->
            val focused = tab == selected
            // Role.Tab and the selected semantic give accessibility services the same selection
            // shown by the color.
            Text(
                text = label(tab),
                modifier = Modifier
                    .clickable(role = Role.Tab) { onSelect(tab) }
                    .semantics { this.selected = tab == selected }
                    .padding(horizontal = 10.dp, vertical = 13.dp),
                color = if (focused) Color(0xFF77B7FF) else Color(0xFFC9CDD4),
                fontSize = 13.sp
            )
        }
    }
}

/**
 * Reads pendingCameraUri and cameraIsVideo from the flow's current value at call time, so a launch
 * from the permission callback uses fresh state rather than a composed snapshot.
 */
fun launchCameraCapture(
    rp: AICreativeReferenceSelectorRp,
    captureVideoLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    takePictureLauncher: ManagedActivityResultLauncher<Uri, Boolean>
) {
    // With no pending URI it returns quietly, which covers a permission grant arriving after the
    // request was cleared.
    val uri = rp.state.value.pendingCameraUri ?: return
    try {
        if (rp.state.value.cameraIsVideo) {
            captureVideoLauncher.launch(uri.toUri())
        } else {
            takePictureLauncher.launch(uri.toUri())
        }
    } catch (e: ActivityNotFoundException) {
        // With no activity able to handle the capture intent, the capture is reported as failed
        // through the usual result path, and a message is shown.
        rp.handleCameraResult(false)
        rp.showError("当前设备没有可用的相机")
    }
}
