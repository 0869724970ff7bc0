/*
 * Renders one generation slot as a card that flips around its Y axis between an empty face, a task
 * face and a task configuration face. The face is chosen from the slot, the submission phase (only
 * when it targets this slot) and a local flag for showing the config. A rotation of 180 degrees
 * selects the task face and 0 the other two. Front faces are drawn while rotation is at most 90
 * degrees, the counter-rotated back face beyond that. The card also fades in on first reveal, dims
 * the empty face to targetAlpha, plays a one-shot shine on the empty face and closes the config
 * face after five seconds.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageSubmissionPhase
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageTaskSlot
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.delay
import unnamed.SharedBoundsTransform

private val darkSurfaceColor = Color(0xFF171B22)

private val alertRedColor = Color(0xFFD3433E)


// Matches aspect ratios such as "16:9", "3/4" or "1.5x1".
private val aspectRatioRegex = Regex("(\\d+(?:\\.\\d+)?)\\s*[:/xX]\\s*(\\d+(?:\\.\\d+)?)")

private val sharedBoundsTransform = SharedBoundsTransform(5)

/**
 * slotIndex keys all remembered state and animation labels, targetAlpha scales only the empty
 * face, and emptySlotInteractive enables the empty face and its shine.
 */
@Composable
internal fun GenerationSlotCard(
    slotIndex: Int,
    slot: TextImageTaskSlot?,
    phase: TextImageSubmissionPhase,
    state: TextImageCustomPersonState,
    isRevealed: Boolean,
    targetAlpha: Float,
    emptySlotInteractive: Boolean,
    hazeState: HazeState,
    onOpenSettings: () -> Unit,
    onGenerate: () -> Unit,
    onRetryPricing: () -> Unit,
    onRetryModels: () -> Unit,
    onCustomizePerson: (String) -> Unit,
) {
    // Identifies in-flight work for this slot only. For example, Submitting(slotIndex = 2,
    // attemptId = 7) gives "attempt-7" in slot 2 and null in every other slot, and Accepted gives
    // its task id.
    val phaseLabel = when (phase) {
        is TextImageSubmissionPhase.Submitting -> if (phase.slotIndex == slotIndex) {
            "attempt-${phase.attemptId}"
        } else {
            null
        }
        is TextImageSubmissionPhase.Accepted -> if (phase.slotIndex == slotIndex) phase.taskId else null
        TextImageSubmissionPhase.Idle,
        TextImageSubmissionPhase.PaymentPending,
        -> null
    }
    // The slot counts as occupied as soon as its own submission is in flight, before it has a
    // task, so the card turns to the task face right after submitting.
    val hasSlotContent = slot != null || phaseLabel != null
    // Only status 1 or 2 allows the config face; any other status or a missing task disables it.
    val canShowTaskConfig = slot?.task?.status == 1 ||
        slot?.task?.status == 2
    // Keyed by task id so a new task in the same slot starts with the config face closed.
    var taskConfigVisible by remember(slotIndex, slot?.taskId) { mutableStateOf(false) }
    // Clears the flag when the task loses eligibility, so a later eligible status does not reopen
    // the config face by itself.
    LaunchedEffect(canShowTaskConfig, slot?.taskId) {
        if (!canShowTaskConfig) {
            taskConfigVisible = false
        }
    }
    // Config wins over the task face. An eligible task with the flag set gives TaskConfig, without
    // the flag TaskFront, and no slot and no phase label gives Empty.
    val targetFace = when {
        taskConfigVisible && canShowTaskConfig ->
            GenerationSlotFace.TaskConfig

        hasSlotContent -> GenerationSlotFace.TaskFront
        else -> GenerationSlotFace.Empty
    }
    val showEmptyShine = targetFace == GenerationSlotFace.Empty && emptySlotInteractive
    // Set when the slot becomes interactive while Empty, and cleared when the shine has played,
    // the face leaves Empty or interaction is switched off, so the shine plays once per
    // activation.
    var emptyShineActive by remember(slotIndex) { mutableStateOf(false) }
    LaunchedEffect(emptySlotInteractive) {
        if (!emptySlotInteractive) {
            emptyShineActive = false
        } else if (targetFace == GenerationSlotFace.Empty) {
            emptyShineActive = true
        }
    }
    LaunchedEffect(targetFace) {
        if (targetFace != GenerationSlotFace.Empty) {
            emptyShineActive = false
        }
    }
    // Read only at first composition for this slot index, so later changes to isRevealed do not
    // restart the fade-in.
    val shouldAnimateEntrance = remember(slotIndex) { isRevealed }
    val entranceProgress = remember(slotIndex) {
        // Starts at 1 when no entrance is wanted, so alpha never stays at zero.
        Animatable(if (shouldAnimateEntrance) 0f else 1f)
    }
    LaunchedEffect(slotIndex) {
        if (shouldAnimateEntrance) {
            entranceProgress.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 260, easing = FastOutSlowInEasing),
            )
        }
    }
    val flipTransition = updateTransition(
        targetState = targetFace,
        label = "generation-slot-$slotIndex-face",
    )
    // Empty and TaskConfig both map to 0, so switching between them does not rotate. Without a
    // phase label the flip snaps; with one it turns over 420 ms.
    val rotation by flipTransition.animateFloat(
        label = "generation-slot-$slotIndex-rotation",
        transitionSpec = {
            if (phaseLabel == null) snap() else tween(durationMillis = 420, easing = FastOutSlowInEasing)
        },
        targetValueByState = { if (it == GenerationSlotFace.TaskFront) 180f else 0f },
    )
    // Stays true while entering or leaving TaskConfig, so the config content remains on the front
    // side as the card turns to or from it.
    val showConfigFace = flipTransition.currentState == GenerationSlotFace.TaskConfig ||
        flipTransition.targetState == GenerationSlotFace.TaskConfig
    // Hides the task config face again after it has been fully shown for a while.
    LaunchedEffect(
        taskConfigVisible,
        canShowTaskConfig,
        slot?.taskId,
        flipTransition.currentState,
        flipTransition.targetState,
    ) {
        // Waits only once the transition has settled on TaskConfig. A change to any key cancels
        // the pending delay.
        if (taskConfigVisible && canShowTaskConfig &&
            flipTransition.currentState == GenerationSlotFace.TaskConfig &&
            flipTransition.targetState == GenerationSlotFace.TaskConfig
        ) {
            delay(5_000)
            taskConfigVisible = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                rotationY = rotation
                // Scaling by density keeps the flip perspective the same across screen densities.
                cameraDistance = 12f * density
                // For example, progress 0.5 with targetAlpha 0.6 gives 0.3 for an empty target and
                // 0.5 otherwise.
                alpha = entranceProgress.value *
                    if (targetFace == GenerationSlotFace.Empty) targetAlpha else 1f
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Past 90 degrees the front faces away, so the task face is drawn instead.
        if (rotation <= 90f) {
            // Also needs a task, because the config face is built from it; otherwise the empty
            // face is shown.
            if (showConfigFace && slot?.task != null) {
                TaskGenerationConfigSlot(
                    slot = slot,
                    onSettingsClick = { taskConfigVisible = false },
                )
            } else {
                // A shine is requested only while Empty is the target, the slot is interactive and
                // the one-shot flag is set. The callback clears the flag.
                EmptyGenerationSlot(
                    state = state,
                    hazeState = hazeState,
                    enabled = emptySlotInteractive,
                    shineTriggered = showEmptyShine && emptyShineActive,
                    onShineTriggered = { emptyShineActive = false },
                    onOpenSettings = onOpenSettings,
                    onGenerate = onGenerate,
                    onRetryPricing = onRetryPricing,
                    onRetryModels = onRetryModels,
                )
            }
        } else {
            // loadingKey falls back to the phase label until the slot has a task id. A tap opens
            // the config face only for eligible tasks.
            GenerationTaskSlot(
                slot = slot,
                loadingKey = slot?.taskId ?: phaseLabel,
                onCustomizePerson = onCustomizePerson,
                onClick = if (canShowTaskConfig) {
                    { taskConfigVisible = true }
                } else {
                    null
                },
                // Counter-rotates the back face so it is not shown mirrored.
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { rotationY = 180f },
            )
        }
    }
}
