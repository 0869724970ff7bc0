package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.nav.DigitalHumanCheck
import com.selretix.chanjing.nav.DigitalHumanTagFilterCheck
import com.selretix.chanjing.ui.common.components.GradientButton
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.dh.DHTagDialog
import com.selretix.chanjing.ui.navigation.dialog.dh.DHTagDialogItf
import com.selretix.chanjing.ui.navigation.dialog.dh.DialogConfirmationState
import com.selretix.chanjing.ui.navigation.dialog.dh.DialogSelectionCardState
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialog
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogItf
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRequestScene
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import org.koin.compose.viewmodel.koinViewModel

/**
 * Slider thumb: a 16dp white circle; CircleShape limits drawing to the circle, not the 16dp
 * square's layout.
 */
internal val `oral_pickers_(sliderstate)__sliderDot`: @Composable (SliderState) -> Unit = {
	Box(
		modifier = Modifier
			.size(16.dp)
			.background(Color.White, CircleShape)
	)
}

/**
 * Shown while preview audio plays; the caller supplies the stop action.
 */
internal val `oral_pickers_rowscope__stopListeningLabel`: @Composable RowScope.() -> Unit = {
	Text("停止试听")
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun OralPersonPicker(
    rp: OralCreationRp,
    embedded: Boolean = false,
    close: () -> Unit = {},
) {
    // The key keeps this DigitalHumanRp apart from other instances of the same type in the same
    // owner.
    val vm = koinViewModel<DigitalHumanRp>(key = "oral-person")
    val confirmationState by vm.dialogConfirmationState.collectAsStateWithLifecycle()
    val detailLoading by vm.detailLoading.collectAsStateWithLifecycle()
    val selectionError by vm.selectionError.collectAsStateWithLifecycle()
    val selectionCardState by vm.dialogSelectionCardState.collectAsStateWithLifecycle()
    val selectionBinding = (selectionCardState as? DialogSelectionCardState.Active)?.binding
    val selectedDigitalHuman = selectionBinding?.selectedPojo
    val routeState by rp.state.collectAsStateWithLifecycle()
    val recent by vm.oralRecent.collectAsStateWithLifecycle()
    val recentAggregate by vm.oralRecentAggregate.collectAsStateWithLifecycle()
    val recentPerson = routeState.recentPerson
    val prepareRecent = { vm.loadOralRecent(recentPerson) }

    LaunchedEffect(vm, recentPerson) {
        prepareRecent()
    }

    var showCustomization by remember { mutableStateOf(false) }

    // This is computed once from the snapshot at first composition, so later person changes do not
    // rebuild it. A null personType counts as not owned.
    val check = remember {
        val person = rp.currentSnapshot().person
        val personType = person?.let { rp.currentSnapshot().resource.person[it.personId] }?.personType
        val ownPerson = personType in listOf("common", "author")
        // Public persons without a stored tab open on the recommend tab
        val sourceTab = person?.sourceTab
            ?: if (person != null && !ownPerson && person.spuId.isNullOrBlank() && person.skuId.isNullOrBlank()) {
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
        // valueOf throws for any string that is not a MediaTab name. A null tab opens MY.
        val tab = args.initialTab?.let { MediaTab.valueOf(it) } ?: MediaTab.MY
        // Detail is preloaded only for a preset person on MY or TEAM. Other tabs wait for the user
        // to pick.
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

    var showFilter by remember { mutableStateOf(false) }
    LaunchedEffect(vm) {
        // Each decided confirmation is handed on once: the embedded picker goes on to the script,
        // the sheet closes.
        vm.dialogConfirmationState.collect(PersonSelectionCollector(vm, embedded, rp, close))
    }

    val callbacks = object : DigitalHumanDialogItf {
        override fun onConfirm() {
            vm.confirmSelection(true, false)
        }

        override fun onCancel() {
            rp.cancelSelection()
            close()
        }

        override fun onFilter() {
            // Outside the embedded layout, the filter only opens once the presentation is ready.
            if (!embedded && !rp.isPresentationReady()) {
                return
            }
            showFilter = true
        }

        override fun onDismiss() {
            vm.dismissSelection(false)
        }
    }

    if (embedded) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            val density = LocalDensity.current
            // For example, a width of 360 gives (360 - 44) / 3 ≈ 105.3 per card.
            val cardSize = (maxWidth.value - 28f - 16f) / 3f
            // The 32 matches the preview box's 16dp top and bottom padding, and 48 + 28 match the
            // next button's height and 14dp padding. For example, height 640 with 105.3 cards
            // gives 640 - 184 - 105.3 ≈ 350.7. The cap is 404, with 160 as the floor.
            val maxPreviewHeight = minOf(404f, maxHeight.value - 32f - 48f - 76f - 28f - cardSize)
                .coerceAtLeast(160f)
            val previewHeightState = rememberSaveable { mutableFloatStateOf(404f) }
            // The saved height is clamped on every read, so a smaller window or rotation never
            // keeps a preview taller than now fits.
            val previewHeight = previewHeightState.floatValue.coerceIn(160f, maxPreviewHeight)
            val dragModifier = Modifier.draggable(
                rememberDraggableState { delta ->
                    previewHeightState.floatValue =
                        (previewHeight + with(density) { delta.toDp().value }).coerceIn(160f, maxPreviewHeight)
                },
                Orientation.Vertical,
            )
            Column(Modifier.fillMaxSize()) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height((previewHeight + 32f).dp)
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // && binds tighter than ||. Detail loading always shows the spinner, but a
                    // recent-list load only shows it while no person is selected.
                    val previewLoading = detailLoading || recent.loading && selectedDigitalHuman == null
                    // The first message wins: selection error, then a failed confirmation, then a
                    // selected person with no figure that has status 0, a positive size and a
                    // final image URL.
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
                    // A recent result is only used while it matches the selected person and the
                    // same public selection. Otherwise it would show another person's picture.
                    val recentResult = recent.result?.takeIf {
                        it.pojo.id == selectedDigitalHuman?.id &&
                            it.publicSelection == selectionBinding?.selectedPublic?.selection
                    }
                    // The preview falls back in this order: the recent picture, then the public
                    // preview, then the person's own picUrl, then fallbackPicUrl(). The public
                    // preview is used only when the presentation shows this person and SKU.
                    val previewUrl = recentResult?.pojo?.picUrl
                        ?: selectionBinding?.selectedPojo?.let { selectedPojo ->
                            val selectedPublic = selectionBinding.selectedPublic
                            val presentation = selectedPublic?.presentation
                            val publicPreview = if (selectedPublic != null && presentation != null &&
                                presentation.displayPersonId == selectedPojo.id &&
                                presentation.displaySkuId == selectedPublic.selection.skuId
                            ) {
                                // The aggregate image is taken only when its member and selection
                                // match. Otherwise the presentation's own preview URL is used, and
                                // blank URLs count as missing.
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
                    OralPersonPreview(selectedDigitalHuman, previewLoading, previewError, previewUrl) {
                        // A tap retries whichever step failed: the selection first, else the
                        // confirmation. Otherwise it does nothing.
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
                    // The empty-recent state only shows when no person was preset and the recent
                    // load finished with nothing.
                    val showEmptyRecent = check.digitalHumanId == null && !recent.loading && recent.result == null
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
                    // This figure test also requires a non-blank id, which the error check above
                    // does not. A person whose usable figures all lack an id shows no error but
                    // cannot go on.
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
        OralPersonCustomizationEntry { showCustomization = false }
    }

    if (showFilter) {
        OralPersonFilter(vm, rp, embedded) { showFilter = false }
    }
}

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
        // The sheet closes itself once the presentation goes away, or, outside the embedded
        // layout, stops being ready. This is rechecked each time the presentation changes.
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
                // The active part is drawn by hand from value, so it must follow the same 0.5 to
                // 2.0 range as valueRange. For example 1.0 gives (1.0 - 0.5) / 1.5 ≈ 0.33 of the
                // track, and 2.0 fills it.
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
