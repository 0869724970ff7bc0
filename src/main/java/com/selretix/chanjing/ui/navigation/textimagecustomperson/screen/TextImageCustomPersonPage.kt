/*
 * Draws the full-screen page for generating custom-person images from a text prompt or a reference
 * image. A cropped background image acts as the haze blur source, the pager layer is drawn inside
 * a LookaheadScope, and back and history buttons sit on top. The page holds no state of its own
 * beyond the pager position and the page count of the first composition. Everything it shows comes
 * from TextImageCustomPersonState, and every user action goes out through the callbacks. The page
 * count is taken from both the task slots and the submission phase, so a slot being submitted gets
 * a page before it shows up in taskSlots.
 */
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

/**
 * Holds only the two settled sheet states, Hidden and Expanded, and leaves out PartiallyExpanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
val HiddenOrExpandedSheetValues: Set<SheetValue> = setOf(SheetValue.Hidden, SheetValue.Expanded)

/**
 * Only onContinueClick has a default, a no-op; every other callback must be supplied by the
 * caller.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun TextImageCustomPersonPage(
    state: TextImageCustomPersonState,
    onBack: () -> Unit,
    onOpenHistory: () -> Unit,
    onCoachmarkAction: (TextImageCoachmark, Long) -> Unit,
    onPromptChange: (String) -> Unit,
    onReferenceSourceClick: (ReferenceKind) -> Unit,
    onReferenceClear: () -> Unit,
    onOpenSettings: () -> Unit,
    onGenerate: () -> Unit,
    onRetryPricing: () -> Unit,
    onRetryModels: () -> Unit,
    onRetryClick: () -> Unit,
    onCustomizePerson: (String) -> Unit,
    onContinueClick: () -> Unit = {},
) {
    // Reading the IME inset recomposes the page each time the keyboard opens or closes. This one
    // flag drives the busy state of the pager layer, tap-to-dismiss and whether the top buttons
    // are drawn.
    val keyboardVisible = WindowInsets.isImeVisible
    val focusManager = LocalFocusManager.current
    // A phase that carries a slot index needs pages up to and including that index: Submitting
    // with slotIndex 2 gives 3. Idle and PaymentPending give 0, so only taskSlots counts.
    val slotCount = when (val phase = state.submissionPhase) {
        is TextImageSubmissionPhase.Submitting -> phase.slotIndex + 1
        is TextImageSubmissionPhase.Accepted -> phase.slotIndex + 1
        TextImageSubmissionPhase.Idle,
        TextImageSubmissionPhase.PaymentPending -> 0
    }
    // One page per task slot, then the empty slot that sets up and starts the next generation.
    val totalPageCount = maxOf(state.taskSlots.size, slotCount) + 1
    // With two task slots and Submitting at slotIndex 2, this gives maxOf(2, 3) + 1 = 4 pages, and
    // page 3 is the empty slot. The lambda returns the current totalPageCount, so the pager grows
    // as slots are added.
    val pagerState = rememberPagerState(pageCount = { totalPageCount })
    // Pages beyond those of the first composition are new slots; they animate in.
    val initialPageCount = remember { totalPageCount }

    // The background image below writes into this state as the haze source. The pager layer gets
    // the same state so it can blur what lies behind its content.
    val blurState = rememberHazeState(blurEnabled = true)
    Box(modifier = Modifier.fillMaxSize().background(BackgroundColor)
        .pointerInput(keyboardVisible) {
            if (!keyboardVisible) return@pointerInput
            awaitEachGesture {
                // requireUnconsumed = false lets a tap that a child already consumed still clear
                // focus. The down event is not consumed here, so children still get it.
                awaitFirstDown(requireUnconsumed = false)
                // Clearing focus with force closes the keyboard even if the focused field would
                // keep focus. That flips keyboardVisible and ends this handler.
                focusManager.clearFocus(force = true)
            }
        }, contentAlignment = Alignment.TopStart) {
            // Crop scaling fills the whole page without distortion, and hazeSource marks this
            // image as the content that gets blurred.
            LazyImage(
                model = R.drawable.bg_history_background,
                modifier = Modifier.fillMaxSize().hazeSource(state = blurState),
                contentDescription = "",
                scale = ContentScale.Crop,
            )
            // The scope itself is passed on as lookaheadScope, so the pager layer can run
            // lookahead-based layout animations inside it.
            LookaheadScope {
                pagerContentLayer(
                    isBusy = keyboardVisible,
                    state = state,
                    onPromptChange = onPromptChange,
                    onReferenceSourceClick = onReferenceSourceClick,
                    onReferenceClear = onReferenceClear,
                    onRetryClick = onRetryClick,
                    onContinueClick = onContinueClick,
                    onCoachmarkAction = onCoachmarkAction,
                    pagerState = pagerState,
                    pageCount = totalPageCount,
                    revealedFrom = initialPageCount,
                    hazeState = blurState,
                    onOpenSettings = onOpenSettings,
                    onGenerate = onGenerate,
                    onRetryPricing = onRetryPricing,
                    onRetryModels = onRetryModels,
                    onCustomizePerson = onCustomizePerson,
                    titleLifted = state.taskSlots.isNotEmpty() || slotCount > 0,
                    lookaheadScope = this,
                )
            }

            // The back and history buttons are not drawn while the keyboard is open, which leaves
            // the top of the screen to the pager layer.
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

                // The 56 dp box is the anchor for the coachmark tooltip, which is placed below it
                // and fills the box.
                Box(
                    modifier = Modifier
                        .statusBarsPadding()
                        .align(Alignment.TopEnd)
                        .size(56.dp), contentAlignment = Alignment.Center
                ) {
                    // As it is shown, the coachmark is reported through onCoachmarkAction with the owner
                    // it is shown to.
                    TextImageCoachmarkTooltipBox(
                        state.coachmarks.ownerUserId,
                        state.coachmarks.historyPending,
                        true,
                        "历史图片也可定制数字人",
                        TooltipAnchorPosition.Below,
                        { userId: Long -> onCoachmarkAction(TextImageCoachmark.HISTORY, userId) },
                        Modifier.fillMaxSize(),
                    ) {
                        // Tapping the icon opens history. This does not report the coachmark; only
                        // the tooltip's own callback does that.
                        IconButton(onClick = onOpenHistory, modifier = Modifier.size(56.dp)) {
                            // Color.Unspecified applies no tint, so the vector drawable keeps its
                            // own colors.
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
