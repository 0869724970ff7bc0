/*
 * Draws the prompt card for the text-image custom person screen from a single
 * TextImageCustomPersonState and reports every user action through the caller's callbacks, so the
 * caller owns all state except the preset list. The outer Box stacks three layers. The editable
 * card sits at the bottom, the reference slot sits above its top-left corner, and the review
 * notice sits at the top-right. isExpanded sets the card's height and is also the coachmark
 * trigger. The same lookaheadScope drives the card's bounds animation and is passed on to
 * ReferenceSourceEntries.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.animateBounds
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.PromptReviewState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCoachmark
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReferenceMode

// Prompt card: the prompt editor with its preset toolbar and clear button, the reference
// slot above the card and the prompt review status notice.
@OptIn(ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class)
@Composable
internal fun TextImagePromptCard(
    state: TextImageCustomPersonState,
    onPromptChange: (String) -> Unit,
    onReferenceSourceClick: (ReferenceKind) -> Unit,
    onReferenceClear: () -> Unit,
    onRetryClick: () -> Unit,
    onContinueClick: () -> Unit,
    onCoachmarkAction: (TextImageCoachmark, Long) -> Unit,
    isExpanded: Boolean,
    lookaheadScope: LookaheadScope,
    modifier: Modifier = Modifier,
) {
    // promptReviewMessage is used before error, and the result is then dropped if blank. A
    // non-null but blank promptReviewMessage therefore hides the notice even when error holds
    // text, because the elvis never reaches error.
    val promptReviewMessage = (state.promptReviewMessage ?: state.error)
        ?.takeIf { it.isNotBlank() }
    // Retry is offered only for a TechnicalFailure review. For any other review state the retry
    // action stays null.
    val reviewActionPrimary = state.promptReview is PromptReviewState.TechnicalFailure
    val reviewAction = if (reviewActionPrimary) onRetryClick else null
    val retryAction = reviewAction

    val referenceMode = state.referenceMode
    // The preset list is remembered for the life of this composition and starts from an empty set.
    // onRefresh recomputes it from the labels currently shown.
    var presets by remember { mutableStateOf(suggestedPromptPresets(emptySet())) }
    // The outer Box's children each align themselves, so the card, slot and notice can overlap
    // without any row or column layout.
    Box(
        modifier = modifier
    ) {
        // The card's height is held between 160 and 200 dp. When collapsed it is fixed at 160 dp.
        // When expanded it wraps its content up to the 200 dp cap, and animateBounds tweens
        // between the two sizes. The two borders are drawn in order: a purple-to-blue gradient
        // ring, then a white highlight that fades to transparent toward the bottom.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .heightIn(160.dp, 200.dp)
                .let { if (isExpanded) it.wrapContentHeight() else it.height(160.dp) }
                .animateBounds(lookaheadScope, boundsTransform = boundsAnimationSpec)
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White.copy(alpha = 0.01f))
                .border(
                    width = 1.dp,
                    brush = Brush.verticalGradient(listOf(Color(0xFFB5A2FF), Color(0xFF77B7FF))),
                    shape = RoundedCornerShape(20.dp)
                )
                .border(
                    width = 1.dp,
                    brush = Brush.verticalGradient(
                        0f to Color.White.copy(alpha = 0.36f),
                        0.22f to Color.White.copy(alpha = 0.54f),
                        1f to Color.White.copy(alpha = 0f),
                    ),
                    shape = RoundedCornerShape(20.dp)
                )
        ) {
            // ── 输入框 ────────────────────────────────────────────────────────
            BasicTextField(
                value = state.prompt,
                onValueChange = onPromptChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 56.dp)
                    .heightIn(min = 90.dp, max = 120.dp),
                textStyle = TextStyle(
                    color = labelColor,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                ),
                minLines = 2,
                cursorBrush = SolidColor(labelColor),
                decorationBox = { inner ->
                    if (state.prompt.isEmpty()) {
                        // The placeholder appears only while the prompt is empty. inner() is still
                        // called after it, so the field stays editable. The field's 56 dp bottom
                        // padding keeps its text clear of the toolbar and clear button, which sit
                        // 18 dp from the bottom.
                        Text(
                            text = "描述您想创作的内容",
                            color = Color(0xFF757575),
                            fontSize = 14.sp
                        )
                    }
                    inner()
                },
            )

            // ── 预设按钮 ──────────────────────────────────────────────────────
            PromptPresetToolbar(
                list = presets,
                onRefresh = { presets = suggestedPromptPresets(presets.map { it.label }.toSet()) },
                onSelect = { onPromptChange(it.prompt) },
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, end = 52.dp, bottom = 18.dp),
            )

            // ── 清除文字按钮 ──────────────────────────────────────────────────
            if (state.prompt.isNotEmpty()) {
                // The clear button exists only while there is text. It clears by sending an empty
                // string through onPromptChange, so the prompt empties only if the caller writes
                // that back into state. It sits 12 dp from the end and is 24 dp wide, which fits
                // inside the 52 dp end padding that the preset toolbar leaves free.
                Button(
                    onClick = { onPromptChange("") },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 12.dp, bottom = 18.dp)
                        .size(24.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White.copy(alpha = 0.06f),
                        contentColor = Color(0xFFC9CDD4)
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }

        // ── 参考图槽 ──────────────────────────────────────────────────────
        if (referenceMode != TextImageReferenceMode.NONE) {
            // The slot is pulled 40 dp above the card's top edge. It is 64 dp tall, so it spans
            // from -40 to 24 dp and overlaps the notice row vertically. It is 112 dp wide for
            // CONTENT_KIND and 56 dp wide otherwise.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 14.dp)
                    .offset(y = (-40).dp)
                    .size(
                        width = if (referenceMode == TextImageReferenceMode.CONTENT_KIND) 112.dp else 56.dp,
                        height = 64.dp,
                    ),
            ) {
                // Only the content-kind slot is wrapped in the coachmark tooltip. As it is shown, it
                // reports REFERENCE with the owner it is shown to.
                if (referenceMode == TextImageReferenceMode.CONTENT_KIND) {
                    // The tooltip gets referenceCoachmarkEligible as pending and isExpanded as its
                    // trigger, so a collapsed card passes a false trigger.
                    TextImageCoachmarkTooltipBox(
                        ownerUserId = state.coachmarks.ownerUserId,
                        pending = state.referenceCoachmarkEligible,
                        trigger = isExpanded,
                        label = "可上传1张人物或风格参考图",
                        anchorPosition = TooltipAnchorPosition.Above,
                        onShown = { userId -> onCoachmarkAction(TextImageCoachmark.REFERENCE, userId) },
                        modifier = Modifier.fillMaxSize(),
                        content = {
                            ReferenceSourceEntries(
                                referenceMode,
                                state.reference,
                                onReferenceSourceClick,
                                onReferenceClear,
                                lookaheadScope,
                            )
                        },
                    )
                } else {
                    // GENERIC mode renders the same entries with the same arguments, only without
                    // the tooltip wrapper.
                    ReferenceSourceEntries(
                        referenceMode,
                        state.reference,
                        onReferenceSourceClick,
                        onReferenceClear,
                        lookaheadScope,
                    )
                }
            }
        }

        // The notice is composed only when the derived message is non-null and not blank.
        if (promptReviewMessage != null) {
            // Continuing authorization takes precedence over retry. If canContinueAuthorization is
            // false and the review is not a TechnicalFailure, the action is null while the label
            // still reads the retry text.
            val action = if (state.canContinueAuthorization) {
                onContinueClick
            } else {
                retryAction
            }
            val label = if (state.canContinueAuthorization) "继续授权" else "重试"
            // The start padding clears the reference slot: 14 dp margin plus 112 dp slot plus a 6
            // dp gap gives 132 for CONTENT_KIND, and 14 plus 56 plus 6 gives 76 for GENERIC. In
            // NONE mode no slot is drawn, so only the 14 dp margin remains.
            val startPadding = when (referenceMode) {
                TextImageReferenceMode.CONTENT_KIND -> 132.dp
                TextImageReferenceMode.GENERIC -> 76.dp
                TextImageReferenceMode.NONE -> 14.dp
            }
            CreationStatusNotice(
                message = promptReviewMessage,
                onRetry = action,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .fillMaxWidth()
                    .padding(start = startPadding, top = 8.dp, end = 14.dp),
                retryActionText = label,
            )
        }
    }
}

/**
 * This one color is shared by the prompt text and the cursor brush.
 */
private val labelColor = Color(0xFFF7F8FA)

/**
 * Every bounds change uses a 450 ms tween, whatever the initial and target rectangles are.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
private val boundsAnimationSpec = BoundsTransform { _, _ -> tween(450) }
