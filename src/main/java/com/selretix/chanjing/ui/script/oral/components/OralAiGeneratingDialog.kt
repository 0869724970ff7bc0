/*
 * Shows a full-screen modal progress dialog for an oral AI generation task, and only while the
 * phase is SUBMITTING or WAITING. OralAiGeneratingDialog owns the dialog window and the card.
 * OralAiGeneratingContent picks between a spinner and a recovery panel, then always appends the
 * exit button. Back press and the exit button both call the same onExit, so the caller decides
 * whether the phase changes and the dialog goes away.
 */
package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase
import com.selretix.chanjing.ui.theme.background_171B22
import com.selretix.chanjing.ui.theme.dangerText_D3433E
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

/**
 * Hiding is driven entirely by phase. Once the caller moves to any other phase, the next
 * recomposition returns early and removes the Dialog.
 */
@Composable
fun OralAiGeneratingDialog(
    phase: OralAiPhase,
    exitText: String = "返回创作",
    recoveryMessage: String? = null,
    onRecoveryRetry: (() -> Unit)? = null,
    isRecoveryQueryRunning: Boolean = false,
    onExit: () -> Unit,
) {
    val visible = phase == OralAiPhase.SUBMITTING || phase == OralAiPhase.WAITING
    if (!visible) return
    // Outside taps are ignored but back press calls onExit. Platform width and decor fitting are
    // off so the window can span the whole screen.
    Dialog(
        onDismissRequest = onExit,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        // The composition's root view sits in the dialog window, so its parent exposes the Window
        // that the side effect adjusts.
        val dialogWindow = (LocalView.current.parent as DialogWindowProvider).window
        // SideEffect reruns after every successful recomposition. This reapplies edge-to-edge
        // layout, dimming and MATCH_PARENT size in case the platform reset them.
        SideEffect {
            WindowCompat.setDecorFitsSystemWindows(dialogWindow, false)
            dialogWindow.setDimAmount(0.8f)
            dialogWindow.attributes.run {
                width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // The window dim is already 0.8. This black 0.8-alpha fill paints over the full window as
        // well, so the area behind the card ends up darker than either layer alone.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.8f)),
            contentAlignment = Alignment.Center,
        ) {
            // The card has a fixed width of 213dp. Its height comes from the content column.
            Box(
                modifier = Modifier
                    .width(213.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(background_171B22),
            ) {
                // Drawn before the content so it sits underneath. matchParentSize stretches it to
                // whatever height the content gives the card, and FillBounds lets it distort
                // rather than crop.
                Image(
                    painter = painterResource(R.drawable.bg_create_task_top),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                )
                OralAiGeneratingContent(
                    phase = phase,
                    exitText = exitText,
                    recoveryMessage = recoveryMessage,
                    onRecoveryRetry = onRecoveryRetry,
                    isRecoveryQueryRunning = isRecoveryQueryRunning,
                    onExit = onExit,
                )
            }
        }
    }
}

/**
 * The recovery branch replaces only the spinner and its caption. The exit button stays the same in
 * both branches.
 */
@Composable
private fun OralAiGeneratingContent(
    phase: OralAiPhase,
    exitText: String,
    recoveryMessage: String?,
    onRecoveryRetry: (() -> Unit)?,
    isRecoveryQueryRunning: Boolean,
    onExit: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // All three conditions must hold. For example, SUBMITTING with a message still shows the
        // spinner, and WAITING with a message but no retry callback also shows the spinner.
        if (phase == OralAiPhase.WAITING && recoveryMessage != null && onRecoveryRetry != null) {
            Text(
                text = "暂时无法获取生成状态",
                color = textImportant_F7F8FA,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp,
            )
            Text(
                text = recoveryMessage,
                color = textImportant_F7F8FA,
                fontSize = 12.sp,
                lineHeight = 18.sp,
            )
            // The button is disabled while a query is running, so repeated taps do not start
            // overlapping retries. Its label switches to the running text at the same time.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                enabled = !isRecoveryQueryRunning,
                onClick = onRecoveryRetry,
                shape = RoundedCornerShape(100.dp),
                color = Color.White.copy(alpha = 0.06f),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = if (isRecoveryQueryRunning) "正在查询" else "重新查询",
                        color = textImportant_F7F8FA,
                        fontSize = 14.sp,
                    )
                }
            }
        } else {
            OralAiGeneratingProgress()
        }
        OralAiGeneratingExit(phase = phase, exitText = exitText, onExit = onExit)
    }
}

/**
 * Emits two children straight into the caller's Column, so they follow its 12dp spacing and
 * centering.
 */
@Composable
private fun OralAiGeneratingProgress() {
    // Wraps the platform ProgressBar. The semantics block marks it as indeterminate progress for
    // accessibility services, since Compose does not infer this from the wrapped view.
    AndroidView(
        modifier = Modifier
            .size(50.dp)
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate },
        factory = { context ->
            android.widget.ProgressBar(context).apply {
                isIndeterminate = true
            }
        },
        onRelease = { view ->
            view.clearAnimation()
        },
    )
    Text(
        text = "生成中，请稍候",
        color = textImportant_F7F8FA,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 20.sp,
    )
}

/**
 * The same callback is used as the dialog's onDismissRequest, so tapping here behaves like back
 * press.
 */
@Composable
private fun OralAiGeneratingExit(phase: OralAiPhase, exitText: String, onExit: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .semantics {
                contentDescription = exitText
                // Reports the raw enum name, such as WAITING, as the button's state to
                // accessibility services.
                stateDescription = phase.name
            },
        onClick = onExit,
        shape = RoundedCornerShape(100.dp),
        color = Color.White.copy(alpha = 0.06f),
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = exitText,
                color = dangerText_D3433E,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp,
            )
        }
    }
}
