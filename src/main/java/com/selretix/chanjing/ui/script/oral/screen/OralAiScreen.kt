/*
 * Renders the oral AI script screen from the state of an OralAiRp view model and an
 * AccountPositioningRp, with the body chosen by the current phase. Effects connect that state to
 * the platform. An error in the INPUT phase with a valid owner becomes a toast and is then cleared
 * from rp.mutableState, while other errors appear as inline text. Back presses go to
 * rp.navigateBack first and reach onBack only when it returns false. Resume refreshes the task,
 * while stop and disposal mark rp inactive, and disposal also cancels polling and detaches the
 * shared analytics. The dialogs are drawn over the column, so each one decides from the state
 * whether it shows.
 */
package com.selretix.chanjing.ui.script.oral.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.nav.OralAi
import com.selretix.chanjing.ui.script.oral.components.OralAiGeneratingDialog
import com.selretix.chanjing.ui.script.oral.components.OralAiHistory
import com.selretix.chanjing.ui.script.oral.components.OralAiInput
import com.selretix.chanjing.ui.script.oral.components.OralAiResult
import com.selretix.chanjing.ui.script.oral.components.OralAiEdit
import com.selretix.chanjing.ui.script.oral.components.OralAiReplacementDialog
import com.selretix.chanjing.ui.script.oral.components.OralAiCustomDuration
import com.selretix.chanjing.ui.script.oral.components.OralAiInspiration
import com.selretix.chanjing.ui.script.oral.proto.OralAiApplication
import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase
import com.selretix.chanjing.ui.script.oral.proto.OralAiSaveStatus
import com.selretix.chanjing.ui.script.oral.proto.OralAiState
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.Background_3A3A3A
import com.selretix.chanjing.ui.theme.DangerText_D3433E
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.Typography
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * rp is built by Koin with the OralAi argument as its parameter, and positioning is built without
 * one; either can be passed in to replace the Koin instance.
 */
@Composable
fun OralAiScreen(
    ai: OralAi,
    onBack: () -> Unit,
    onApply: (OralAiApplication) -> Unit,
    rp: OralAiRp = koinViewModel { parametersOf(ai) },
    positioning: AccountPositioningRp = koinViewModel()
) {
    val state by rp.state.collectAsStateWithLifecycle()
    val positioningState by positioning.state.collectAsStateWithLifecycle()
    // The effect is keyed on phase, error and ownerValid, so a new message or a return to INPUT
    // runs it again. For example, error "x" in INPUT with a valid owner shows one toast and is
    // then cleared. In any other case nothing happens here, and the error stays in state for the
    // inline Text below.
    LaunchedEffect(state.phase, state.error, state.ownerValid) {
        if (state.phase == OralAiPhase.INPUT && state.ownerValid) {
            val msg = state.error ?: return@LaunchedEffect
            ToastUtil.showCustomToast(msg)
            val flow: MutableStateFlow<OralAiState> = rp.mutableState
            // Clear the error once shown, unless it has been replaced meanwhile.
            flow.update { current: OralAiState ->
                if (current.phase == OralAiPhase.INPUT && current.ownerValid && current.error == msg) {
                    current.copy(error = null)
                } else {
                    current
                }
            }
        }
    }
    // hasPositioning becomes null when nothing is saved, false when the saved text is blank, and
    // true otherwise. It is recomputed each time savedText changes.
    LaunchedEffect(positioningState.savedText) {
        rp.hasPositioning = positioningState.savedText?.isNotBlank()
    }
    // Keyed on both instances, so the summary is preloaded again only when a different view model
    // instance is supplied, not on recomposition.
    LaunchedEffect(positioning, rp) {
        positioning.preloadSummary()
    }

    val keyboard = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()
    // Entering SUBMITTING or WAITING hides the soft keyboard. When no keyboard controller is
    // available, nothing happens.
    LaunchedEffect(state.phase) {
        if (state.phase == OralAiPhase.SUBMITTING || state.phase == OralAiPhase.WAITING) {
            keyboard?.hide()
        }
    }
    // The current phase is passed to rp.navigateBack. A true result means the view model handled
    // the step, so the screen stays. A false result closes it through onBack.
    val handleBack = {
        if (!rp.navigateBack(state.phase)) {
            onBack()
        }
    }
    // This runs only when applied changes, so one candidate is not handed to onApply again on
    // recomposition. If applied is true but applyCandidate is null, nothing is passed.
    LaunchedEffect(state.applied) {
        if (state.applied) {
            state.applyCandidate?.let(onApply)
        }
    }
    BackHandler(onBack = handleBack)
    // This runs on every resume, including the first one after the screen appears.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        rp.refreshTask()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        rp.active = false
    }
    // Analytics is attached while this composition lives. On dispose, rp is marked inactive and
    // its polling job, if any, is cancelled. Then positioning loses the shared analytics before
    // its session is invalidated.
    DisposableEffect(rp, positioning) {
        // The positioning side reports through the analytics instance of this OralAiRp.
        positioning.analytics = rp.analytics
        onDispose {
            rp.active = false
            rp.pollingJob?.cancel()
            positioning.analytics = null
            positioning.invalidateSession()
        }
    }
    OralAiTheme {
        Surface(
            Modifier.fillMaxSize(),
            color = Color.Black,
            contentColor = TextImportant_F7F8FA
        ) {
            // Rows are spaced 12dp apart in HISTORY and 16dp apart in every other phase.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
                    .imePadding()
                    .padding(horizontal = 14.dp),
                verticalArrangement = Arrangement.spacedBy(if (state.phase == OralAiPhase.HISTORY) 12.dp else 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                OralAiHeader(state, rp, handleBack)
                // The inline error covers only the cases the toast effect skips: any phase other
                // than INPUT, or INPUT with an invalid owner. It is still suppressed in UNKNOWN
                // and FAILED.
                if (state.error != null &&
                    !(state.phase == OralAiPhase.INPUT && state.ownerValid) &&
                    state.phase != OralAiPhase.UNKNOWN &&
                    state.phase != OralAiPhase.FAILED
                ) {
                    Text(text = state.error.orEmpty(), color = MaterialTheme.colorScheme.error)
                }
                // With an invalid owner, no body is shown. This exit button calls onBack directly
                // and bypasses rp.navigateBack.
                if (!state.ownerValid) {
                    TextButton(onClick = onBack) { Text("退出") }
                } else {
                    OralAiBody(state, rp, positioning, listState)
                }
            }
        }
        // The dialog gets the phase, the button label, the error, refreshTask as its retry, the
        // busy flag and handleBack, so its back action takes the same path as the system back.
        OralAiGeneratingDialog(
            state.phase,
            "返回创作",
            state.error,
            rp::refreshTask,
            state.busy,
            handleBack,
        )
        // The dialog's cancel and confirm actions go straight to rp; confirmation is what leads to
        // state.applied.
        OralAiReplacementDialog(state, rp::cancelApplication, rp::confirmApplication)
        OralAiCustomDuration(state, rp)
        OralAiInspiration(state, rp)
    }
}

/**
 * Supplies a dark colour scheme with a black background and light text, so the screen looks the
 * same whatever theme the app uses.
 */
@Composable
private fun OralAiTheme(content: @Composable () -> Unit) = MaterialTheme(
    colorScheme = darkColorScheme(
        primary = TextImportant_F7F8FA,
        secondaryContainer = Background_3A3A3A,
        onSecondaryContainer = TextImportant_F7F8FA,
        background = Color.Black,
        onBackground = TextImportant_F7F8FA,
        surface = Background_171B22,
        onSurface = TextImportant_F7F8FA,
        error = DangerText_D3433E
    ),
    typography = Typography,
    content = content
)

/**
 * Every OralAiPhase value has a branch, and five of them share the plain input form.
 */
@Composable
private fun ColumnScope.OralAiBody(
    state: OralAiState,
    rp: OralAiRp,
    positioning: AccountPositioningRp,
    listState: LazyListState
) {
    when (state.phase) {
        OralAiPhase.INPUT,
        OralAiPhase.SUBMITTING,
        OralAiPhase.UNKNOWN,
        OralAiPhase.UNRECOGNIZED,
        OralAiPhase.FAILED -> OralAiInput(state, rp, positioning)
        OralAiPhase.WAITING -> {
            // While waiting, show the input as it was submitted with the task.
            val task = state.task
            // The copy exists only for display; rp's state keeps what the user typed. Take a task
            // with topic "a", seconds null and mode "deep": the form shows "a", keeps the state's
            // seconds and has deep turned on. Deep is on only when mode is exactly "deep".
            val shown = if (task != null) {
                state.copy(
                    topic = TextFieldValue(task.topic),
                    seconds = task.seconds ?: state.seconds,
                    deep = task.mode == "deep",
                )
            } else {
                state
            }
            OralAiInput(shown, rp, positioning)
        }
        OralAiPhase.HISTORY -> OralAiHistory(state, rp, listState)
        // The result view gets rp::prepareApplication as its apply callback.
        OralAiPhase.RESULT -> OralAiResult(state, rp, rp::prepareApplication)
        OralAiPhase.EDIT -> OralAiEdit(state, rp)
    }
}

@Composable
private fun OralAiHeader(
    state: OralAiState,
    rp: OralAiRp,
    onBack: () -> Unit
) {
    val history = state.phase == OralAiPhase.HISTORY
    Box(
        Modifier
            .fillMaxWidth()
            .height(44.dp),
        contentAlignment = Alignment.Center
    ) {
        // In HISTORY the button is 40dp. Elsewhere it moves 14dp to the left, which cancels the
        // column's 14dp horizontal padding for the icon.
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .then(
                    if (history) {
                        Modifier.size(40.dp)
                    } else {
                        Modifier.offset(x = (-14).dp)
                    },
                ),
        ) {
            Icon(
                painter = painterResource(R.mipmap.ic_back),
                contentDescription = "返回",
                modifier = Modifier.size(if (history) 24.dp else 20.dp),
                tint = TextImportant_F7F8FA
            )
        }
        // The title is "历史记录" in HISTORY, and "AI写脚本" in INPUT or whenever the screen was not
        // opened from history. Any other phase reached from history, such as RESULT, shows "详情".
        Text(
            text = when {
                state.phase == OralAiPhase.HISTORY -> "历史记录"
                state.phase == OralAiPhase.INPUT || !state.fromHistory -> "AI写脚本"
                else -> "详情"
            },
            style = if (history) {
                MaterialTheme.typography.titleMedium.copy(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.sp,
                    lineHeight = 22.sp,
                )
            } else {
                MaterialTheme.typography.titleMedium.copy(letterSpacing = 0.sp)
            },
        )
        // The history entry appears only outside HISTORY and only when the screen was not opened
        // from history.
        if (state.phase != OralAiPhase.HISTORY && !state.fromHistory) {
            // The history list: disabled while busy, while saving or in an unknown save status,
            // and while a candidate waits for the replacement dialog, so none of them is left behind.
            val enabled = !state.busy &&
                state.saveStatus !in listOf(OralAiSaveStatus.SAVING, OralAiSaveStatus.UNKNOWN) &&
                state.applyCandidate == null
            // The button has zero content padding, and align(CenterEnd) places it at the right
            // edge of the 44dp header box.
            TextButton(
                onClick = { rp.history(false) },
                modifier = Modifier.align(Alignment.CenterEnd),
                enabled = enabled,
                contentPadding = PaddingValues(0.dp),
                content = ComposableSingletons.historyTitleLambda,
            )
        }
    }
}
