/*
 * Hosts the pickers of the oral-creation page. OralPanelHost routes a panel kind to one of three
 * views: a full-screen voice dialog, a full-screen background dialog, or a bottom sheet holding
 * the person picker. Each picker uses a shared dialog view model (DigitalHumanRp or AudioRp) under
 * its own key and keeps pending choices locally. Choices reach rp only through a confirm path.
 * Host-level dismissals call rp.cancelSelection before close. Tag filters open as nested sheets
 * and close themselves when the route's presentation stops being ready. Alongside these are the
 * speed slider and an audio playback composable that builds a new ExoPlayer for each url.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import android.net.Uri
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.entity.editor.EditorBgModel
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.nav.AudioTagFilterCheck
import com.selretix.chanjing.nav.DigitalHumanCheck
import com.selretix.chanjing.nav.DigitalHumanTagFilterCheck
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.common.components.GradientButton
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialog
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioItemAppearance
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagDialog
import com.selretix.chanjing.ui.navigation.dialog.audio.DarkAppearance
import com.selretix.chanjing.ui.navigation.dialog.dh.DHTagDialog
import com.selretix.chanjing.ui.navigation.dialog.dh.DHTagDialogItf
import com.selretix.chanjing.ui.navigation.dialog.dh.DialogConfirmationState
import com.selretix.chanjing.ui.navigation.dialog.dh.DialogSelectionCardState
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialog
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogItf
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRequestScene
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent
import unnamed.scene

/**
 * Slider slot lambda that ignores the SliderState: a plain 16 dp white circle.
 */
internal val `oral_pickers_(sliderstate)__sliderDot`: @Composable (SliderState) -> Unit = {
	Box(
		modifier = Modifier
			.size(16.dp)
			.background(Color.White, CircleShape)
	)
}

internal val `oral_pickers_rowscope__stopListeningLabel`: @Composable RowScope.() -> Unit = {
	Text("停止试听")
}

/**
 * Person picker in two layouts. Embedded, it shows a resizable preview above DigitalHumanDialog
 * plus a next button; otherwise it shows the dialog alone. The DigitalHumanRp keyed oral-person
 * holds selection, detail loading and confirmation. Confirmations are collected by
 * PersonSelectionCollector, which receives embedded, rp and close. The preview's image, loading
 * flag and error are derived from three sources: the recent result, the public selection's
 * presentation and the selected person's figures.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun OralPersonPicker(
    rp: OralCreationRp,
    embedded: Boolean = false,
    close: () -> Unit = {},
) {
    // The key keeps this instance apart from other DigitalHumanRp users in the same store owner,
    // so its selection is not shared with them.
    val vm = koinViewModel<DigitalHumanRp>(key = "oral-person")
    val confirmationState by vm.dialogConfirmationState.collectAsStateWithLifecycle()
    val detailLoading by vm.detailLoading.collectAsStateWithLifecycle()
    val selectionError by vm.selectionError.collectAsStateWithLifecycle()
    val selectionCardState by vm.dialogSelectionCardState.collectAsStateWithLifecycle()
    // Only an Active card state carries a binding. In any other state, binding and
    // selectedDigitalHuman are null, which disables next and leaves the preview loading or empty.
    val selectionBinding = (selectionCardState as? DialogSelectionCardState.Active)?.binding
    val selectedDigitalHuman = selectionBinding?.selectedPojo
    val routeState by rp.state.collectAsStateWithLifecycle()
    val recent by vm.oralRecent.collectAsStateWithLifecycle()
    val recentAggregate by vm.oralRecentAggregate.collectAsStateWithLifecycle()
    val recentPerson = routeState.recentPerson
    // Kept as a lambda so that both the close tap and the effect below reload recent data for the
    // recentPerson captured in this composition.
    val prepareRecent = { vm.loadOralRecent(recentPerson) }

    // Reloads recent data on open and whenever the route's recentPerson changes.
    LaunchedEffect(vm, recentPerson) {
        prepareRecent()
    }

    var showCustomization by remember { mutableStateOf(false) }

    // Built once per picker instance from the snapshot taken at open time. Later route changes
    // neither rebuild the check nor request the selection again.
    val check = remember {
        val person = rp.currentSnapshot().person
        // ownPerson is true only for personType common or author. A person with no resource gives
        // null, which is not in the list.
        val personType = person?.let { rp.currentSnapshot().resource.person[it.personId] }?.personType
        val ownPerson = personType in listOf("common", "author")
        // Public persons without a stored tab open on the recommend tab
        val sourceTab = person?.sourceTab
            ?: if (person != null && !ownPerson && person.spuId.isNullOrBlank() && person.skuId.isNullOrBlank()) {
                // A null tab becomes MediaTab.MY in the effect below. Every other case without a
                // stored tab, including no person at all, gets RECOMMEND.
                null
            } else {
                "RECOMMEND"
            }
        DigitalHumanCheck(
            title = "选择人物",
            initialTab = sourceTab,
            digitalHumanId = person?.personId,
            spuId = person?.spuId,
            skuId = person?.skuId,
            requestScene = "EDITOR",
        )
    }

    LaunchedEffect(check) {
        val args = check
        val digitalHumanId = args.digitalHumanId
        // valueOf throws IllegalArgumentException for a stored tab name that is not a MediaTab
        // constant.
        val tab = args.initialTab?.let { MediaTab.valueOf(it) } ?: MediaTab.MY
        // Only MY and TEAM persons are requested again by id, as a runtime detail for the EDITOR
        // scene. Other tabs request nothing here.
        if (digitalHumanId != null && tab in listOf(MediaTab.MY, MediaTab.TEAM)) {
            vm.requestSelection(
                DigitalHumanRp.SelectionRequest.RuntimeDetail(
                    digitalHumanId,
                    tab,
                    DigitalHumanRequestScene.EDITOR,
                    true,
                )
            )
        }
    }

    // Set by the dialog's filter callback and cleared by the filter sheet; while true,
    // OralPersonFilter is composed.
    var showFilter by remember { mutableStateOf(false) }
    LaunchedEffect(vm) {
        // Each decided confirmation is handed on once: the embedded picker goes on to the script,
        // the sheet closes.
        vm.dialogConfirmationState.collect(PersonSelectionCollector(vm, embedded, rp, close))
    }

    // Rebuilt on every composition, so its methods always see the current embedded flag and close
    // lambda.
    val callbacks = object : DigitalHumanDialogItf {
        override fun onConfirm() {
            // No result is read here. The picker reacts to the confirmation only through the
            // dialogConfirmationState collector above.
            vm.confirmSelection(true, false)
        }

        override fun onCancel() {
            rp.cancelSelection()
            close()
        }

        override fun onFilter() {
            // The sheet layout opens the filter only after rp reports the presentation ready; the
            // embedded layout always opens it.
            if (!embedded && !rp.isPresentationReady()) {
                return
            }
            showFilter = true
        }

        override fun onDismiss() {
            // Unlike onCancel, a dismiss neither cancels the route selection nor closes the
            // picker.
            vm.dismissSelection(false)
        }
    }

    if (embedded) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            val density = LocalDensity.current
            // Three cards fill the width after 28 dp of side padding and 16 dp of gaps. For
            // example, a 404 dp wide box gives (404 − 44) / 3 = 120 dp cards.
            val cardSize = (maxWidth.value - 28f - 16f) / 3f
            // The preview can grow to 404 dp, but it must leave room for 184 dp of fixed parts (32
            // + 48 + 76 + 28) and one row of cards. It never goes below 160 dp. For example,
            // maxHeight 800 with 120 dp cards gives 800 − 184 − 120 = 496, so the cap stays at
            // 404.
            val maxPreviewHeight = minOf(404f, maxHeight.value - 32f - 48f - 76f - 28f - cardSize)
                .coerceAtLeast(160f)
            // Saved across configuration changes and started at 404. The value is clamped on read,
            // so each layout applies its own limit.
            val previewHeightState = rememberSaveable { mutableFloatStateOf(404f) }
            val previewHeight = previewHeightState.floatValue.coerceIn(160f, maxPreviewHeight)
            // Adds the vertical drag delta, converted to dp, to the clamped height. For example,
            // dragging 30 dp down grows the preview by 30 dp, within 160..maxPreviewHeight. The
            // modifier is handed to the dialog so that part of the dialog drives the resize.
            val dragModifier = Modifier.draggable(
                rememberDraggableState { delta ->
                    previewHeightState.floatValue =
                        (previewHeight + with(density) { delta.toDp().value }).coerceIn(160f, maxPreviewHeight)
                },
                Orientation.Vertical,
            )
            Column(Modifier.fillMaxSize()) {
                // The box height adds the 32 dp of vertical padding, so the preview inside gets
                // exactly previewHeight.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height((previewHeight + 32f).dp)
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // && binds tighter than ||. The preview is loading while details load, or
                    // while recent data loads and nothing is selected yet.
                    val previewLoading = detailLoading || recent.loading && selectedDigitalHuman == null
                    // Error priority: selectionError first, then a failed confirmation's message,
                    // then a check that the selected person has at least one usable figure. A
                    // usable figure has status 0, positive width and height, and a non-blank final
                    // image. If none of these applies, the error is null.
                    val previewError = selectionError
                        ?: (confirmationState as? DialogConfirmationState.Failed)?.message
                        ?: if (selectedDigitalHuman != null && !detailLoading &&
                            selectedDigitalHuman.figures.none {
                                it.status == 0 && it.width > 0 && it.height > 0 && it.getFinalImageUrl().isNotBlank()
                            }
                        ) {
                            "当前形象暂无可用造型，请选择其他形象"
                        } else {
                            null
                        }
                    // The recent result is used only if it matches both the selected person and
                    // its public selection. That way a recent preview from another choice is never
                    // shown.
                    val recentResult = recent.result?.takeIf {
                        it.pojo.id == selectedDigitalHuman?.id &&
                            it.publicSelection == selectionBinding?.selectedPublic?.selection
                    }
                    // Url priority: the matching recent result's picUrl first. Next, for a public
                    // selection whose presentation matches the selected person and sku, the
                    // matching aggregate member's resolved url, or else the presentation's preview
                    // url. Then the pojo's non-blank picUrl, and finally the model's preview
                    // image.
                    val previewUrl = recentResult?.pojo?.picUrl
                        ?: selectionBinding?.selectedPojo?.let { selectedPojo ->
                            val selectedPublic = selectionBinding.selectedPublic
                            val presentation = selectedPublic?.presentation
                            val publicPreview = if (selectedPublic != null && presentation != null &&
                                presentation.displayPersonId == selectedPojo.id &&
                                presentation.displaySkuId == selectedPublic.selection.skuId
                            ) {
                                selectionBinding.selectedEditorAggregate
                                    ?.takeIf {
                                        it.member.personId == selectedPojo.id &&
                                            it.selected.selection == selectedPublic.selection
                                    }
                                    ?.member?.resolvePicUrl?.takeIf { it.isNotBlank() }
                                    ?: presentation.previewUrl?.takeIf { it.isNotBlank() }
                            } else {
                                null
                            }
                            publicPreview
                                ?: selectedPojo.picUrl?.takeIf { it.isNotBlank() }
                                ?: DigitalHumanResolvedModel.getPreviewImageUrl(selectedPojo)
                        }
                    // Retry depends on what failed. A selection failure is retried, and a failed
                    // confirmation is confirmed again. For the no-usable-figure message, retry
                    // does nothing.
                    OralPersonPreview(selectedDigitalHuman, previewLoading, previewError, previewUrl) {
                        if (selectionError != null) {
                            vm.retrySelection()
                        } else if (confirmationState is DialogConfirmationState.Failed) {
                            callbacks.onConfirm()
                        }
                    }
                }
                Column(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(Color(0xFF1A1A1A)),
                ) {
                    // The empty-recent state shows only when no person id was preset and recent
                    // loading has finished without a result.
                    val showEmptyRecent = check.digitalHumanId == null && !recent.loading && recent.result == null
                    // Arguments are positional in DigitalHumanDialog's parameter order.
                    // dragModifier carries the vertical drag that resizes the preview above.
                    DigitalHumanDialog(
                        check,
                        vm,
                        callbacks,
                        true,
                        true,
                        showEmptyRecent,
                        { showCustomization = true },
                        dragModifier,
                        recent.result,
                        recentAggregate,
                        recent.errorText,
                        prepareRecent,
                        Modifier.weight(1f),
                    )
                    // Next is enabled only when all of these hold: a loaded, error-free selection;
                    // a usable figure (the preview's checks plus a non-blank figure id); no
                    // confirmation resolving; and the route not busy with a person selection.
                    val canGoNext = selectedDigitalHuman != null && !detailLoading && selectionError == null &&
                        selectedDigitalHuman.figures.any {
                            it.status == 0 && it.id.isNotBlank() && it.width > 0 && it.height > 0 &&
                                it.getFinalImageUrl().isNotBlank()
                        } &&
                        confirmationState !is DialogConfirmationState.Resolving &&
                        !routeState.personSelectionBusy
                    GradientButton(
                        Modifier.fillMaxWidth().padding(14.dp).height(48.dp),
                        text = "下一步",
                        onClick = callbacks::onConfirm,
                        enabled = canGoNext,
                    )
                }
            }
        }
    } else {
        // The sheet layout passes the same recent data by name and leaves the embedded-only
        // parameters at their defaults.
        DigitalHumanDialog(
            check,
            vm,
            callbacks,
            true,
            onVariantDismiss = { showCustomization = true },
            dialogResult = recent.result,
            editorAggregate = recentAggregate,
            preselectedId = recent.errorText,
            onCloseTap = prepareRecent,
        )
    }

    if (showCustomization) {
        // Closing the customization entry only clears the flag.
        OralPersonCustomizationEntry { showCustomization = false }
    }

    if (showFilter) {
        // The filter gets the embedded flag so it can apply the same readiness rule as onFilter.
        OralPersonFilter(vm, rp, embedded) { showFilter = false }
    }
}

/**
 * Tag filter sheet for the person picker. Choosing tags sets the dialog filter and closes the
 * sheet, and cancel closes it. A dismiss from inside the tag dialog does nothing.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun OralPersonFilter(
    vm: DigitalHumanRp,
    rp: OralCreationRp,
    embedded: Boolean = false,
    close: () -> Unit,
) {
    val routeState by rp.state.collectAsStateWithLifecycle()
    LaunchedEffect(routeState.presentation) {
        // && binds tighter than ||. The sheet closes when the presentation is null in either
        // layout, or when it is not ready in the sheet layout only. The effect also runs on first
        // composition, so a filter opened in that state closes at once.
        if (routeState.presentation == null || !embedded && !rp.isPresentationReady()) {
            close()
        }
    }
    ModalBottomSheet(
        onDismissRequest = close,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        DHTagDialog(DigitalHumanTagFilterCheck(true), vm, object : DHTagDialogItf {
            override fun onTagsSelected(selectedTags: Set<String>) {
                vm.setDialogFilterTags(selectedTags)
                close()
            }

            override fun onCancel() = close()

            override fun onDismiss() {}
        })
    }
}

/**
 * Speed slider over 0.5..2.0 with 14 steps, which gives 15 intervals of 0.1. The track fill is
 * drawn from the value parameter.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun OralSpeedSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val activeColor = Color(0xFFFF7752)
    val inactiveColor = Color(0xFF41444C)
    // material3 1.5.0 takes a custom thumb and track only with a SliderState.
    val state = remember { SliderState(value, 14, 0.5f..2.0f) }
    // The remembered state is overwritten on every recomposition, so the thumb follows the
    // caller's value, for example after the reset button sends 1.0.
    state.value = value
    Slider(
        state = state,
        onValueChange = onValueChange,
        modifier = modifier.semantics {},
        enabled = enabled,
        colors = SliderDefaults.colors(
            thumbColor = Color.White,
            activeTrackColor = activeColor,
            inactiveTrackColor = inactiveColor,
        ),
        thumb = {
            Box(Modifier.size(16.dp).background(Color.White, CircleShape))
        },
        track = { _ ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(inactiveColor, CircleShape),
            ) {
                // Fill fraction is (value − 0.5) / 1.5, clamped to 0..1. So 0.5 fills nothing, 1.0
                // fills a third and 2.0 fills the whole track.
                Box(
                    Modifier
                        .fillMaxWidth(((value - 0.5f) / 1.5f).coerceIn(0f, 1f))
                        .height(4.dp)
                        .background(activeColor, CircleShape),
                )
            }
        },
    )
}

/**
 * Routes a panel kind to its picker. null shows nothing. AUDIO and BACKGROUND open full-screen
 * dialogs. PERSON goes into a bottom sheet with the route error tip on top. The sheet's dismiss
 * request calls rp.cancelSelection before close.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun OralPanelHost(
    kind: OralPanelKind?,
    state: OralCreationViewState,
    rp: OralCreationRp,
    close: () -> Unit,
) {
    if (kind == null) return
    if (kind == OralPanelKind.AUDIO) {
        OralVoicePicker(state, rp, close)
        return
    }
    if (kind == OralPanelKind.BACKGROUND) {
        OralBackgroundDialog(state, rp, close)
        return
    }
    ModalBottomSheet(
        onDismissRequest = {
            rp.cancelSelection()
            close()
        },
        sheetState = rememberModalBottomSheetState(),
        containerColor = Color(0xFF171B22),
    ) {
        Box(Modifier.fillMaxWidth()) {
            when (kind) {
                OralPanelKind.PERSON -> OralPersonPicker(rp, close = close)
                // Already handled above; listed only so the when over OralPanelKind is exhaustive.
                OralPanelKind.AUDIO, OralPanelKind.BACKGROUND -> Unit
            }
            // Drawn after the picker in the same Box, so the tip sits on top of it, 48 dp from the
            // top.
            OralFeedbackTip(
                state.error,
                rp::dismissError,
                Modifier.matchParentSize().padding(start = 14.dp, top = 48.dp, end = 14.dp),
            )
        }
    }
}

/**
 * Full-screen background chooser. It shows a 9:16 canvas preview above the picker, which sits in a
 * rounded sheet. Dismissing the dialog cancels the route selection and closes.
 */
@Composable
private fun OralBackgroundDialog(
    state: OralCreationViewState,
    rp: OralCreationRp,
    close: () -> Unit,
) {
    // Turning off the platform width and decor fitting lets the content fill the screen.
    // statusBarsPadding and navigationBarsPadding below put the system insets back where they are
    // needed.
    Dialog(
        onDismissRequest = {
            rp.cancelSelection()
            close()
        },
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .background(Color.Black)
                .statusBarsPadding(),
        ) {
            // The preview takes whatever remains after 456 dp reserved for the picker, clamped to
            // 100..312 dp. For example, a 700 dp tall box gives 244 dp, and a 900 dp box is capped
            // at 312.
            val previewHeight = (maxHeight - 456.dp).coerceIn(100.dp, 312.dp)
            Column(Modifier.fillMaxSize()) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(previewHeight)
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Fills the preview height with a 9:16 box. For example, 212 dp of usable
                    // height (244 minus 32 of padding) gives a width of about 119 dp.
                    Box(Modifier.fillMaxHeight().aspectRatio(9f / 16f)) {
                        OralPreviewCanvas(
                            state.personCover,
                            state.backgroundCover,
                            state.canvas,
                            Modifier.fillMaxSize(),
                        )
                    }
                }
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(Color(0xFF171B22))
                        .navigationBarsPadding(),
                ) {
                    OralBackgroundPicker(rp, close, state)
                    OralFeedbackTip(
                        state.error,
                        rp::dismissError,
                        Modifier.matchParentSize().padding(start = 14.dp, top = 48.dp, end = 14.dp),
                    )
                }
            }
        }
    }
}

/**
 * Keeps a local draft of the chosen background and of whether person matting is on, seeded from
 * the current snapshot. Uploads, catalog picks and the matting toggle change only this draft;
 * confirm applies it through rp.applyBackground. Categories are fetched here from
 * EditorRepository. The paged backgrounds come from rp.backgroundCatalog, whose request is
 * cancelled when the picker leaves composition.
 */
@Composable
private fun OralBackgroundPicker(
    rp: OralCreationRp,
    close: () -> Unit,
    state: OralCreationViewState,
) {
    val mattingBusy = state.mattingBusy
    // Remembered, so one repository serves every category reload of this picker.
    val repository = remember { EditorRepository() }
    var categories by remember { mutableStateOf<List<EditorCategoryModel>>(emptyList()) }
    val catalog = rp.backgroundCatalog
    val catalogState by catalog.state.collectAsStateWithLifecycle()
    var categoryError by remember { mutableStateOf<String?>(null) }
    var categoryLoading by remember { mutableStateOf(false) }
    var categoryReloadKey by remember { mutableIntStateOf(0) }
    // Cancels the catalog's pending request when the picker leaves composition, for example when
    // the dialog closes in the middle of a load.
    DisposableEffect(catalog) {
        onDispose { catalog.cancelRequest() }
    }
    // Initial selection: the first object across the scene's background tracks, resolved against
    // the snapshot's background resources. width and height fall back to the workspace screen
    // size. With no such object or resource, the selection starts as null.
    var selectedBackground by remember {
        val snapshot = rp.currentSnapshot()
        val backgroundObj = (snapshot.scene().tracks ?: emptyList())
            .filter { it.type == "background" }
            .flatMap { it.obj }
            .firstOrNull()
        val resource = backgroundObj?.let { snapshot.resource.background[it.objId] }
        mutableStateOf<EditorBgModel?>(
            resource?.let {
                EditorBgModel(
                    id = it.id,
                    name = it.name,
                    type2 = backgroundObj?.type2 ?: "",
                    url = it.url,
                    cover = it.cover,
                    duration = it.duration,
                    width = backgroundObj?.width ?: snapshot.workspace.screenWidth,
                    height = backgroundObj?.height ?: snapshot.workspace.screenHeight,
                )
            }
        )
    }
    var mattingEnabled by remember {
        // Matting starts on if the route already has it on or a background is already selected.
        mutableStateOf(rp.state.value.personMattingEnabled || selectedBackground != null)
    }
    // Stays false until the user picks, uploads or toggles matting. While it is false, confirm
    // closes without applying.
    var backgroundChanged by remember { mutableStateOf(false) }
    var uploading by remember { mutableStateOf(false) }
    // Shown as the uploaded slot in the content. It starts as the current background and is
    // replaced by each successful upload.
    var uploadedBackground by remember { mutableStateOf(selectedBackground) }
    val scope = rememberCoroutineScope()
    // Looked up from Koin on every composition. It receives uncaught exceptions from the upload
    // and confirm coroutines launched below.
    val handler = KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)
    // A null media (picker cancelled) does nothing. A successful upload becomes both the uploaded
    // slot and the selection, with matting on. uploading is reset in finally even when
    // uploadBackground throws; the exception then goes to handler.
    val pickMedia = rememberMediaPickAction(MediaPickKind.ImageAndVideo) { media ->
        if (media != null) scope.launch(handler) {
            uploading = true
            try {
                val background = rp.uploadBackground(media)
                uploadedBackground = background
                selectedBackground = background
                mattingEnabled = true
                backgroundChanged = true
            } finally {
                uploading = false
            }
        }
    }
    // The first page of the current category loads when the picker opens with nothing loaded.
    LaunchedEffect(catalog) {
        // Loads the current category only when the catalog holds no backgrounds, so reopening the
        // picker keeps pages that are already loaded.
        if (catalog.state.value.backgrounds.isEmpty()) catalog.category(catalog.state.value.category)
    }
    // The initial key 0 loads the categories once on open, and each increment of categoryReloadKey
    // restarts the fetch.
    LaunchedEffect(categoryReloadKey) {
        categoryLoading = true
        categoryError = null
        try {
            val response = repository.getBGCategory().first()
            // An unsuccessful response throws with its msg, and null data throws too. Both end in
            // catch as the generic category error. Cancellation is rethrown, so leaving the picker
            // is not reported as a failure.
            check(response.isSuccess) { response.msg }
            categories = requireNotNull(response.data) { "背景分类为空" }.list
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            categoryError = "背景分类加载失败，请重试"
        } finally {
            categoryLoading = false
        }
    }
    val cancelMatting = rp::cancelMatting
    val selectCategory = catalog::category
    val loadMore = catalog::more
    // Picking a catalog item, or null, turns matting on and marks the draft as changed.
    val selectBackground: (EditorBgModel?) -> Unit = { background ->
        selectedBackground = background
        mattingEnabled = true
        backgroundChanged = true
    }
    val onClose: () -> Unit = {
        rp.cancelSelection()
        close()
    }
    // A false return from applyBackground also keeps the dialog open. uploading stays true until
    // the apply finishes and is reset in finally.
    val confirm: () -> Unit = {
        scope.launch(handler) {
            uploading = true
            try {
                // Closing with nothing changed skips re-applying the background. If applying
                // throws, close is not reached and the dialog stays open.
                // Matting turned off with no background leaves nothing to apply.
                val background = selectedBackground
                if (!backgroundChanged || background == null || rp.applyBackground(background, mattingEnabled)) {
                    close()
                }
            } finally {
                uploading = false
            }
        }
    }
    val retryCategories: () -> Unit = { categoryReloadKey++ }
    // Turning matting off also drops the selected background, so a later confirm closes without
    // applying. Turning it back on does not restore the background.
    val toggleMatting: () -> Unit = {
        mattingEnabled = !mattingEnabled
        if (!mattingEnabled) {
            selectedBackground = null
        }
        backgroundChanged = true
    }
    // Arguments are positional and must follow OralBackgroundContent's parameter order. The
    // matting message is passed only while mattingBusy is true.
    OralBackgroundContent(
        categories,
        catalogState.category,
        catalogState.backgrounds,
        selectedBackground?.id,
        catalogState.loading,
        catalogState.canLoadMore,
        uploading,
        uploadedBackground,
        pickMedia,
        selectCategory,
        selectBackground,
        onClose,
        confirm,
        loadMore,
        catalogState.error,
        categoryError,
        categoryLoading,
        retryCategories,
        mattingBusy,
        if (mattingBusy) state.mattingMessage else null,
        state.backgroundRestriction?.panelMessage,
        cancelMatting,
        mattingEnabled,
        toggleMatting,
    )
}

/**
 * Full-screen voice chooser over the canvas preview. The AudioRp keyed oral-audio holds the
 * selection and the search mode. The VideoPositionRp keyed oral-audio-player supplies the preview
 * player: it is added to rp.audioPlayers, paused on stop and stopped on dispose. The chosen voice
 * and a local speed go to rp.applyAudio only when either one changed, and confirm then closes.
 */
@Composable
private fun OralVoicePicker(
    state: OralCreationViewState,
    rp: OralCreationRp,
    close: () -> Unit,
) {
    val audioVm = koinViewModel<AudioRp>(key = "oral-audio")
    val activity = LocalActivity.current
    val inSearch by audioVm.inSearch.collectAsStateWithLifecycle()
    var showFilter by remember { mutableStateOf(false) }
    val onDismiss = {
        rp.cancelSelection()
        close()
    }
    val player = koinViewModel<VideoPositionRp>(key = "oral-audio-player")
    LaunchedEffect(player) {
        // Runs each time the picker enters composition, adding this player to rp.audioPlayers.
        rp.audioPlayers.add(player.audioPlayer)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        player.audioPlayer.pause()
    }
    // Initial speed comes from the presentation, defaulting to 1.0. It is remembered, so a
    // presentation update while the picker is open does not reset it.
    var speed by remember { mutableFloatStateOf(state.presentation?.speed?.toFloat() ?: 1f) }
    var speedChanged by remember { mutableStateOf(false) }
    var audioChanged by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val handler = KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)
    val selectedAudio by audioVm.selectedPojo.collectAsStateWithLifecycle()
    DisposableEffect(player) {
        onDispose { player.audioPlayer.stop() }
    }
    // Sets the speed on the preview player on open and after each change, so previews play at the
    // speed that confirm would apply.
    LaunchedEffect(player, speed) {
        player.audioPlayer.setPlaybackSpeed(speed)
    }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = !inSearch,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        // Active only in search mode while no filter sheet is open. With the filter open, back
        // goes to the sheet.
        BackHandler(inSearch && !showFilter) {
            player.audioPlayer.pause()
            audioVm.inSearch.value = false
        }
        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .background(Color.Black)
                .statusBarsPadding()
                .imePadding(),
        ) {
            val previewHeight = (maxHeight - 456.dp).coerceIn(100.dp, 312.dp)
            // Five covers per row after 60 dp of padding and gaps, at least 24 dp each. For
            // example, a 360 dp wide box gives 60 dp covers.
            val coverSize = ((maxWidth - 60.dp) / 5f).coerceAtLeast(24.dp)
            Column(Modifier.fillMaxSize()) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(previewHeight)
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Box(Modifier.fillMaxHeight().aspectRatio(9f / 16f)) {
                        OralPreviewCanvas(
                            state.personCover,
                            state.backgroundCover,
                            state.canvas,
                            Modifier.fillMaxSize(),
                        )
                    }
                }
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                ) {
                    // Built once, so later changes to the presentation's voice or speed do not
                    // reach the dialog's check.
                    val check = remember {
                        AudioCheck(
                            audioMan = state.presentation?.audioMan,
                            oral = true,
                            embedded = true,
                            defaultSpeed = state.presentation?.speed?.toFloat(),
                        )
                    }
                    // Stops any preview before switching the selection, and marks the voice as
                    // changed.
                    val selectAudio: (AudioPojo) -> Unit = { pojo ->
                        player.audioPlayer.stop()
                        audioVm.setSelectedPojo(pojo)
                        audioChanged = true
                    }
                    val openFilter: () -> Unit = {
                        if (rp.isPresentationReady()) {
                            showFilter = true
                        }
                    }
                    val openClone: () -> Unit = { activity?.let(rp::openVoiceClone) }
                    // Pauses the preview, applies only when the voice or speed changed, then
                    // closes. If applyAudio throws, close is skipped and the exception goes to
                    // handler.
                    val applyAudio: (AudioPojo) -> Unit = { pojo ->
                        scope.launch(handler) {
                            player.audioPlayer.pause()
                            if (audioChanged || speedChanged) {
                                rp.applyAudio(pojo, speed.toDouble())
                            }
                            close()
                        }
                    }
                    val callbacks = oralAudioCallbacks(
                        selectAudio,
                        audioVm,
                        player,
                        applyAudio,
                        rp,
                        close,
                        openClone,
                        openFilter,
                    )
                    val appearance = DarkAppearance.item.copy(
                        size = coverSize,
                        iconSize = 24.dp,
                        borderWidth = 2.dp,
                        addIcon = R.raw.oral_audio_add,
                        waveformIcon = R.raw.oral_audio_waveform,
                        settingsIcon = R.raw.oral_audio_settings,
                    )
                    val matchedAudio = rp.matchedAudio
                    // Non-null only when rp has a matched audio. On tap it pauses the preview,
                    // looks the voice up by audioMan in a coroutine, and marks the voice changed
                    // at once, before the lookup returns.
                    val useMatchedAudio: (() -> Unit)? = matchedAudio?.let { audio ->
                        remember(player, rp, audio, audioVm) {
                            {
                                player.audioPlayer.pause()
                                // The matched voice is looked up by its id; one the catalog no longer has leaves the selection.
                                scope.launch(handler) {
                                    audioVm.resetDialogAudioById(audio.audioMan)?.let(audioVm::setSelectedPojo)
                                }
                                audioChanged = true
                            }
                        }
                    }
                    AudioDialog(
                        check,
                        audioVm,
                        player,
                        callbacks,
                        Modifier.fillMaxSize(),
                        appearance,
                        useMatchedAudio,
                    ) {
                        // The speed row is disabled until a voice is selected. Each change updates
                        // speed and marks speedChanged.
                        OralVoiceSpeedRow(speed, selectedAudio != null) { value ->
                            speed = value
                            speedChanged = true
                        }
                    }
                    OralFeedbackTip(
                        state.error,
                        rp::dismissError,
                        Modifier.matchParentSize().padding(start = 14.dp, top = 48.dp, end = 14.dp),
                    )
                }
            }
        }
    }

    if (showFilter) {
        // Composed outside the Dialog, so the filter sheet opens as its own window above it.
        OralVoiceFilter(audioVm, rp) { showFilter = false }
    }
}

/**
 * Maps AudioDialogItf events to the picker's actions. Selection and download both select the
 * voice, and preview toggles the player's url. Confirm applies the view model's current selection,
 * if there is one. Cancel pauses, cancels the route selection and closes. onClearSearch opens
 * voice cloning, onSearch opens the filter, and onPlay switches to search mode.
 */
private fun oralAudioCallbacks(
    select: (AudioPojo) -> Unit,
    audioVm: AudioRp,
    player: VideoPositionRp,
    apply: (AudioPojo) -> Unit,
    rp: OralCreationRp,
    close: () -> Unit,
    openClone: () -> Unit,
    openFilter: () -> Unit,
): AudioDialogItf = object : AudioDialogItf {
    // The built AudioDialog calls onItemSelected for a tap on a voice, onItemPreview for its play
    // button and onSearch for its search action; the other names follow its fragment host.
    override fun onItemSelected(audio: AudioPojo) {
        select(audio)
    }

    override fun onItemDownload(audio: AudioPojo) {
        select(audio)
    }

    // Sets the preview url to the tapped voice's url. It passes null when that url equals the
    // current audioUrl or the voice has no url.
    override fun onItemPreview(audio: AudioPojo) {
        // A second tap on the playing voice stops it.
        player.setAudioUrl(audio.url?.takeIf { it != player.audioUrl.value })
    }

    override fun onConfirm() {
        // Does nothing when no voice is selected.
        audioVm.selectedPojo.value?.let(apply)
    }

    override fun onCancel() {
        player.audioPlayer.pause()
        rp.cancelSelection()
        close()
    }

    override fun onClearSearch() {
        openClone()
    }

    override fun onSearch() {
        openFilter()
    }

    override fun onPlay() {
        // Clears the preview url before switching to search mode.
        player.setAudioUrl(null)
        audioVm.inSearch.value = true
    }

    override fun onUriPicked(uri: Uri) {
        rp.showError("音频上传尚未接入此创作页")
    }

    override fun onDismiss() {
        // Only calls applyDialogSnapshot; it neither closes the picker nor cancels the route
        // selection.
        audioVm.applyDialogSnapshot()
    }
}

/**
 * Tag filter sheet for voices. Whenever the presentation changes and rp reports it not ready, the
 * sheet closes itself. The listener receives close, rp and audioVm.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun OralVoiceFilter(
    audioVm: AudioRp,
    rp: OralCreationRp,
    close: () -> Unit,
) {
    val routeState by rp.state.collectAsStateWithLifecycle()
    LaunchedEffect(routeState.presentation) {
        if (!rp.isPresentationReady()) {
            close()
        }
    }
    ModalBottomSheet(
        onDismissRequest = close,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        AudioTagDialog(AudioTagFilterCheck(true), audioVm, OralVoiceFilterTagListener(close, rp, audioVm))
    }
}

/**
 * Plays one url with a new ExoPlayer for each url. Changing the url disposes the old player,
 * reports not loading and not playing, and builds a new player. Reaching the end calls onStop. An
 * error passes its message (or an empty string) to onError, then calls onStop. With a null url the
 * player stays idle and the stop button is hidden.
 */
@Composable
fun OralAudioPlayback(
    url: String?,
    onStop: () -> Unit,
    showStop: Boolean = true,
    onError: (String) -> Unit = {},
    onLoadingChange: (Boolean) -> Unit = {},
    onPlayingChange: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current
    // Keyed on url, so a new url releases the current player before the next one is built.
    DisposableEffect(url) {
        val player = ExoPlayer.Builder(context).build()
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onPlayingChange(isPlaying)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                onLoadingChange(playbackState == Player.STATE_BUFFERING)
                if (playbackState == Player.STATE_ENDED) {
                    onStop()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                onError(error.message ?: "")
                onStop()
            }
        }
        player.addListener(listener)
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
            player.play()
        }
        onDispose {
            player.removeListener(listener)
            player.release()
            // Resets the caller's flags on release, because the listener is removed before it
            // could report the final state.
            onLoadingChange(false)
            onPlayingChange(false)
        }
    }
    if (url != null && showStop) {
        TextButton(onClick = onStop) { Text("停止") }
    }
}
