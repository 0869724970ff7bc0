package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBackIosNew
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCoachmark
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageSubmissionPhase
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

@OptIn(ExperimentalMaterial3Api::class)
val HiddenOrExpandedSheetValues: Set<SheetValue> = setOf(SheetValue.Hidden, SheetValue.Expanded)

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun TextImageCustomPersonPage(
    state: TextImageCustomPersonState,
    onBack: () -> Unit,
    onAction1: () -> Unit,
    onAction2: (TextImageCoachmark, Long) -> Unit,
    onAction3: (String) -> Unit,
    onAction4: (ReferenceKind) -> Unit,
    onAction5: () -> Unit,
    onAction6: () -> Unit,
    onAction7: () -> Unit,
    onAction8: () -> Unit,
    onAction9: () -> Unit,
    onAction10: () -> Unit,
    onAction11: (String) -> Unit,
    onAction12: () -> Unit = {},
) {
    val keyboardVisible = WindowInsets.isImeVisible
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // The empty slot is shown only when the prompt has non-whitespace text.
    val showEmptySlot = state.prompt.isNotBlank()
    val emptySlotTransition = updateTransition(showEmptySlot, label = "text-image-empty-slot-visibility")
    // Progress is 1 when shown and 0 when hidden. Hiding (leaving true) takes 520 ms and showing
    // takes 420 ms.
    val emptySlotProgress by emptySlotTransition.animateFloat(
        transitionSpec = {
            if (initialState) tween(durationMillis = 520, easing = FastOutSlowInEasing)
            else tween(durationMillis = 420, easing = FastOutLinearInEasing)
        },
        label = "text-image-empty-slot-progress",
    ) { visible -> if (visible) 1f else 0f }
    // The slot counts as present while the transition is at either end, so its page stays in the
    // pager through the fade-out and is removed only once the transition settles on hidden.
    val emptySlotVisible = emptySlotTransition.currentState || emptySlotTransition.targetState
    // While a submission is in flight or accepted, the pager needs at least slotIndex + 1 pages
    // even before that slot appears in taskSlots. Idle and PaymentPending add no such minimum.
    val slotCount = when (val phase = state.submissionPhase) {
        is TextImageSubmissionPhase.Submitting -> phase.slotIndex + 1
        is TextImageSubmissionPhase.Accepted -> phase.slotIndex + 1
        TextImageSubmissionPhase.Idle,
        TextImageSubmissionPhase.PaymentPending -> 0
    }
    // For example, 3 task slots plus the visible empty slot give 4 pages. If Accepted has
    // slotIndex 5, there are 6 pages.
    val totalPageCount =
        maxOf(state.taskSlots.size + (if (emptySlotVisible) 1 else 0), slotCount)
    val showSwipeHint = state.taskSlots.isNotEmpty() || showEmptySlot || slotCount > 0
    val pagerState = rememberPagerState(pageCount = { totalPageCount })
    // Page count seen before this composition; grows only in SideEffect below
    val pageCountMemory = remember { intArrayOf(totalPageCount) }
    // Last page index when the count grew past every earlier count, otherwise null. For example,
    // with 3 pages recorded and 4 now, this is 3. A shrink followed by regrowth to an already-seen
    // count gives null.
    val pagerPendingSettle = totalPageCount.takeIf { it > pageCountMemory[0] }?.minus(1)
    // The page to open expanded is only set for an accepted submission, and it is one past its
    // slot index.
    val initialExpandedPage =
        (state.submissionPhase as? TextImageSubmissionPhase.Accepted)?.let { it.slotIndex + 1 }

    // This runs only after the composition is applied, so this composition still sees the old
    // count. The stored value only ever rises, which keeps the pending page non-null for just one
    // composition per growth.
    SideEffect {
        if (totalPageCount > pageCountMemory[0]) {
            pageCountMemory[0] = totalPageCount
        }
    }

    // After pages are removed, move back onto the last existing page. With zero pages there is no
    // valid page, so nothing is done.
    LaunchedEffect(totalPageCount) {
        if (totalPageCount > 0 && pagerState.currentPage >= totalPageCount) {
            pagerState.scrollToPage(totalPageCount - 1)
        }
    }

    val blurState = rememberHazeState(blurEnabled = true)
    Box(modifier = Modifier.fillMaxSize().background(BackgroundColor)
        .pointerInput(keyboardVisible) {
            // The block restarts whenever keyboard visibility changes. While the keyboard is up,
            // any touch clears focus, even one a child already consumed. The down event is not
            // consumed, so children still receive it.
            if (!keyboardVisible) return@pointerInput
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false)
                focusManager.clearFocus(force = true)
            }
        }, contentAlignment = Alignment.TopStart) {
            // The background is the haze source, so the frosted empty slot blurs this image
            // through blurState.
            LazyImage(
                model = R.drawable.bg_history_background,
                modifier = Modifier.fillMaxSize().hazeSource(state = blurState),
                contentDescription = "",
                scale = ContentScale.Crop,
            )
            LookaheadScope {
                Box(modifier = Modifier.fillMaxSize()) {
                    val systemBarsPadding = WindowInsets.systemBars.asPaddingValues()
                    // Cards cannot be dragged while the keyboard is visible.
                    val isDraggable by remember(keyboardVisible) { derivedStateOf { !keyboardVisible } }
                    val showSwipeHintNow = showSwipeHint && !keyboardVisible
                    // The expanded card is inset by 78 dp at the top. At the bottom it is inset by
                    // the system bar inset plus 130 dp.
                    ExpandableGallery(
                        modifier = Modifier
                            .fillMaxSize()
                            .imePadding(),
                        cards = state.taskSlots,
                        pendingPage = pagerPendingSettle,
                        pagerState = pagerState,
                        isDraggable = isDraggable,
                        pagerTopContentPadding = 8.dp,
                        sheetTopContentPadding = 8.dp,
                        expandedCardTopContentPadding = 8.dp + 14.dp + 12.dp + 44.dp,
                        expandedCardBottomContentPadding = systemBarsPadding.calculateBottomPadding() + 16.dp + 14.dp + 20.dp + 22.dp + 14.dp + 44.dp,
                        showSwipeHint = showSwipeHintNow,
                        emptySlotProgress = emptySlotProgress,
                        emptySlotContent = if (showEmptySlot) {
                            {
                                // The top padding is the status/system bar inset plus 80 dp, which
                                // clears the top bar row.
                                TextImageCustomPersonFrostedEmptySlot(
                                    modifier = Modifier.fillMaxSize(),
                                    contentPadding = PaddingValues(
                                        start = 14.dp,
                                        end = 14.dp,
                                        top = systemBarsPadding.calculateTopPadding() + 12.dp + 44.dp + 24.dp,
                                        bottom = 84.dp,
                                    ),
                                    submission = state.activeSubmission,
                                    historySubmissions = state.submissionHistory,
                                    blurState = blurState,
                                )
                            }
                        } else null,
                        initialExpandedPage = initialExpandedPage,
                        onRegenerateCard = {
                            // Index 0 is the empty slot; higher indices are history cards
                            if (it > 0) {
                                // An index with no task slot is ignored.
                                val targetCard = state.taskSlots.getOrNull(it)
                                if (targetCard != null) {
                                    onAction2(
                                        TextImageCoachmark.HISTORY_REGENERATE_TASKS,
                                        targetCard.taskId,
                                    )
                                }
                            } else {
                                // Index 0 or below takes the empty-slot regenerate path.
                                onAction5()
                            }
                        },
                        onDeleteCard = { card ->
                            onAction8()
                        },
                        visualCustomizeLoading = state.loadingAction == TextImageCustomPersonLoadingAction.LOADING_IMAGE_CUSTOMIZED,
                        isAnimationActive = true
                    )

                    AnimatedVisibility(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = systemBarsPadding.calculateBottomPadding() + 16.dp
                            )
                            .align(Alignment.BottomCenter),
                        visible = state.referenceHint != null,
                        enter = fadeIn(
                            animationSpec = tween(250, easing = LinearEasing),
                        ), exit = fadeOut(
                            animationSpec = tween(250, easing = LinearEasing),
                        )
                    ) {
                        // During the fade-out the hint may already be null. Returning early then
                        // draws nothing inside the fading container.
                        val hint = state.referenceHint ?: return@AnimatedVisibility
                        TextImageReferenceHintCapsule(
                            modifier = Modifier,
                            reference = hint.reference,
                            actionLabel = hint.actionLabel,
                            onAction = onAction4,
                        )
                    }
                }
            }

            // The back button and the top-end customization entry are hidden while the keyboard is
            // visible.
            if (!keyboardVisible) {
                IconButton(
                    onClick = onBack,
                    modifier = Modifier.statusBarsPadding()
                        .align(Alignment.TopStart)
                        .padding(start = 14.dp)
                        .size(44.dp)
                ) {
                    Icon(
                        imageVector = Icons.Rounded.ArrowBackIosNew,
                        contentDescription = "",
                        tint = Color.White.copy(alpha = 0.8f),
                        modifier = Modifier.size(18.dp).offset(x = 2.dp)
                    )
                }

                Box(
                    modifier = Modifier
                        .statusBarsPadding()
                        .align(Alignment.TopEnd)
                        .size(56.dp), contentAlignment = Alignment.Center
                ) {
                    // A coachmark callback is reported through onAction2 with the current
                    // wall-clock time in milliseconds.
                    TextImageCoachmarkTooltipBox(
                        state.coachmarks.ownerUserId,
                        state.coachmarks.historyPending,
                        true,
                        "历史图片也可定制数字人",
                        TooltipAnchorPosition.Below,
                        { coachmark: TextImageCoachmark -> onAction2(coachmark, System.currentTimeMillis()) },
                        Modifier.fillMaxSize(),
                    ) {
                        IconButton(onClick = onAction1, modifier = Modifier.size(56.dp)) {
                            Icon(
                                ImageVector.vectorResource(R.drawable.ic_ai_person_customization),
                                modifier = Modifier.size(24.dp),
                                tint = Color.Unspecified,
                                contentDescription = "",
                            )
                        }
                    }
                }
            }
    }
}
