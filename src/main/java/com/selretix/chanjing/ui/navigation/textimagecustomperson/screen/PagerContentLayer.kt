/*
 * Builds the screen's content layer: while not busy, an upper region with a banner image over a
 * horizontal carousel of generation slot cards, and in every state a prompt card pinned to the
 * bottom. Changes in layout, such as the banner lifting, the upper region disappearing when busy,
 * or the prompt card expanding, are animated with animateBounds in the caller's shared
 * LookaheadScope, all using one spring spec so they move in step. Each carousel page is tilted,
 * shrunk and layered from its distance to the centred page, read from the PagerState on every
 * frame.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.animateBounds
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCoachmark
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import dev.chrisbanes.haze.HazeState
import kotlin.math.abs
import kotlin.math.exp

/**
 * Reads only taskSlots, prompt and submissionPhase from state directly; the rest of state and all
 * callbacks are passed unchanged to GenerationSlotCard or TextImagePromptCard.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
internal fun pagerContentLayer(
    isBusy: Boolean,
    state: TextImageCustomPersonState,
    onPromptChange: (String) -> Unit,
    onReferenceSourceClick: (ReferenceKind) -> Unit,
    onReferenceClear: () -> Unit,
    onRetryClick: () -> Unit,
    onContinueClick: () -> Unit,
    onCoachmarkAction: (TextImageCoachmark, Long) -> Unit,
    pagerState: PagerState,
    pageCount: Int,
    revealedFrom: Int,
    hazeState: HazeState,
    onOpenSettings: () -> Unit,
    onGenerate: () -> Unit,
    onRetryPricing: () -> Unit,
    onRetryModels: () -> Unit,
    onCustomizePerson: (String) -> Unit,
    titleLifted: Boolean,
    lookaheadScope: LookaheadScope,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // When busy the whole upper region leaves composition, and the prompt card below gets
        // isExpanded = true, so the two changes animate together.
        if (!isBusy) {
            // System bar insets come first, then the fixed 44dp top and 224dp bottom gaps, so the
            // region sits between the bars and above the band used by the prompt card.
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .padding(
                        top = 44.dp,
                        bottom = 224.dp,
                    )
                    .fillMaxSize()
                    .animateBounds(
                        lookaheadScope = lookaheadScope,
                        boundsTransform = boundsAnimationSpec,
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Alignment flips from centred to top-centred with an 11dp top gap when
                // titleLifted is true; animateBounds turns that jump into a spring move because
                // the lookahead pass knows the target bounds.
                LazyImage(
                    model = R.drawable.custom_person_ai_exclusive,
                    modifier = Modifier
                        .align(if (titleLifted) Alignment.TopCenter else Alignment.Center)
                        .then(
                            if (titleLifted) {
                                Modifier.padding(top = 11.dp)
                            } else {
                                Modifier
                            },
                        )
                        .size(width = 326.dp, height = 105.dp)
                        .animateBounds(
                            lookaheadScope = lookaheadScope,
                            boundsTransform = boundsAnimationSpec,
                        )
                        .semantics {
                            // The same text serves as the test tag and the content description, so
                            // tests and accessibility find the banner by one string.
                            testTag = "文案生成数字人"
                        },
                    contentDescription = "文案生成数字人",
                    scale = ContentScale.Fit,
                )
                // With zero pages the pager is not composed at all, and only the banner shows in
                // this region.
                if (pageCount > 0) {
                    // A 164dp page with 106dp padding on each side fills exactly 376dp, and
                    // SnapPosition.Center snaps the current page to the middle. Two extra pages on
                    // each side stay composed. A fling can cross at most 6 pages, and the 0.7
                    // friction multiplier lets it travel further than the default of 1. Keys are
                    // page indices, so a card's state follows its position.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 16.dp)
                            .fillMaxWidth()
                            .height(232.dp),
                        contentPadding = PaddingValues(horizontal = 106.dp),
                        pageSize = PageSize.Fixed(164.dp),
                        pageSpacing = 28.dp,
                        beyondViewportPageCount = 2,
                        flingBehavior = PagerDefaults.flingBehavior(
                            state = pagerState,
                            pagerSnapDistance = PagerSnapDistance.atMost(6),
                            decayAnimationSpec = exponentialDecay(frictionMultiplier = 0.7f),
                        ),
                        key = { page -> page },
                        snapPosition = SnapPosition.Center,
                    ) { page ->
                        // Signed distance of this page from the centred one, used to tilt and
                        // shrink the pages beside it.
                        val pageOffset =
                            (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                        // Example: currentPage 3 with offset fraction 0.25, for page 2, gives
                        // pageOffset 1.25 and pageDistance 1.25. Pages further than two away are
                        // treated as exactly two.
                        val pageDistance = abs(pageOffset).coerceIn(0f, 2f)
                        // Capped at 1, so the shrink below stops at 8% for any page one or more
                        // positions away.
                        val pageScale = pageDistance.coerceIn(0f, 1f)
                        // The bell curve gives 20 at distance 0, about 7.6 at 1 and about 0.4 at
                        // 2. After the multiply by the clamped offset, tilt is 0° at the centre,
                        // about 7.9° at offset 0.5 and 7.6° at 1, then fades toward 0 further out.
                        val pageRotation =
                            exp(-(pageDistance * pageDistance) / 1.0368f) * 20f
                        // zIndex falls with distance, so the centred page draws over neighbours
                        // when rotation makes them overlap.
                        Box(
                            modifier = Modifier
                                .zIndex(10f - pageDistance)
                                .size(width = 164.dp, height = 219.dp)
                                .graphicsLayer {
                                    // The sign of pageOffset sets the tilt direction: pages left
                                    // of the current one (page < currentPage) get positive
                                    // rotationZ, pages to the right get negative.
                                    rotationZ = pageRotation * pageOffset.coerceIn(-1f, 1f)
                                    val scale = 1f - 0.08f * pageScale
                                    scaleX = scale
                                    scaleY = scale
                                    // Alpha stays fixed here; dimming of the empty state goes
                                    // through targetAlpha instead.
                                    alpha = 1f
                                },
                        ) {
                            // getOrNull yields null rather than throwing when pageCount exceeds
                            // the number of taskSlots.
                            val slot = state.taskSlots.getOrNull(page)
                            // The empty face takes input only while the prompt has text, and is dimmed
                            // otherwise.
                            val emptySlotInteractive = state.prompt.isNotBlank()
                            // isRevealed is true from revealedFrom onward; with revealedFrom = 2,
                            // pages 0 and 1 get false and every later page gets true.
                            GenerationSlotCard(
                                slotIndex = page,
                                slot = slot,
                                phase = state.submissionPhase,
                                state = state,
                                isRevealed = page >= revealedFrom,
                                targetAlpha = if (emptySlotInteractive) 1f else 0.6f,
                                emptySlotInteractive = emptySlotInteractive,
                                hazeState = hazeState,
                                onOpenSettings = onOpenSettings,
                                onGenerate = onGenerate,
                                onRetryPricing = onRetryPricing,
                                onRetryModels = onRetryModels,
                                onCustomizePerson = onCustomizePerson,
                            )
                        }
                    }
                }
            }
        }
        // Declared after the upper region, so it draws on top. imePadding follows the navigation
        // bar padding, so the keyboard lifts the card. Height wraps its content between 192dp and
        // 232dp, and animateBounds animates the change when isExpanded flips.
        TextImagePromptCard(
            state = state,
            onPromptChange = onPromptChange,
            onReferenceSourceClick = onReferenceSourceClick,
            onReferenceClear = onReferenceClear,
            onRetryClick = onRetryClick,
            onContinueClick = onContinueClick,
            onCoachmarkAction = onCoachmarkAction,
            isExpanded = isBusy,
            lookaheadScope = lookaheadScope,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
                .navigationBarsPadding()
                .imePadding()
                .padding(bottom = 12.dp)
                .fillMaxWidth()
                .heightIn(
                    min = 192.dp,
                    max = 232.dp,
                )
                .wrapContentHeight()
                .animateBounds(
                    lookaheadScope = lookaheadScope,
                    boundsTransform = boundsAnimationSpec,
                ),
        )
    }
}

/**
 * The button fills whatever size its caller gives it, which sets the touch target, while the icon
 * stays at 12dp.
 */
@Composable
fun closeButton(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.fillMaxSize(),
        content = {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "清空提示词",
                modifier = Modifier.size(12.dp),
            )
        }
    )
}

private val errorColor = Color(0xFF9EA3AD)

/**
 * The spec ignores the start and end bounds and returns the same spring for every change: damping
 * 0.9 gives almost no overshoot and low stiffness makes the move slow.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
private val boundsAnimationSpec = BoundsTransform { _, _ ->
    spring(
        dampingRatio = 0.9f,
        stiffness = Spring.StiffnessLow,
    )
}

/**
 * Gives every segment of a Boolean transition the same 260ms FastOutSlowInEasing tween, whichever
 * way the state changes.
 */
private val layerTransformAnimationSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = {
    tween(
        durationMillis = 260,
        easing = FastOutSlowInEasing,
    )
}
