/*
 * Draws the talking-head creation screen from the view model's state flows and sends each user
 * action back to it. The current step comes from `state.presentation`. While the presentation is
 * null, the body shows at most a spinner and back exits directly. Back walks from packaging to
 * script to person, and from the person step it leaves through `exitAfterSave` in a coroutine.
 * Capsule taps go through `choosePanel`, which resets the packing state first. The panel host and
 * the music, sticker, text and subtitle panels are composed after the column and the feedback tip,
 * so they draw above both.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.ext.ui.VoiceCloneActivity
import com.selretix.chanjing.ui.common.components.GradientButton
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralCapsule
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralFeedbackTip
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralMusicPanel
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerPanel
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerCanvas
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextPanel
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralSubtitlePanel
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanel
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPanelHost
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPersonPicker
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPreviewCanvas
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralScriptInput
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStepHeader
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralStep
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationArgs
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind
import kotlinx.coroutines.Job
import com.selretix.chanjing.ui.script.oral.components.OralAiEntry
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The talking-head creation screen: the step header, then per step the embedded person picker, the
 * preview with the script input, or the preview with the packaging panel and its video controls;
 * above the preview, capsules open the person, voice and background panels (and, when packaging, the
 * music, sticker, text and subtitle panels; the stickers and text lie on the packaging preview); the feedback tip lies over it.
 */
@Composable
fun OralCreationScreen(
    args: OralCreationArgs,
    onExit: () -> Unit,
    rp: OralCreationRp = koinViewModel {
        // The navigation callback handed to the view model reacts only to the "voice_clone"
        // target. It casts the first argument to `Context`, so a caller must pass a `Context`
        // there; `openVoiceClone` passes its `Activity`.
        parametersOf(args, { activity: Any?, target: Any?, _: Any? ->
            if (target == "voice_clone") VoiceCloneActivity.start(activity as Context)
        })
    },
) {
    // Collected with the lifecycle, so the screen stops reading state while it is below the
    // started state.
    val state by rp.state.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // A null step means the draft has no presentation yet, or it was dropped by a reset.
    val step = state.presentation?.step
    // Keyed on `rp`, so the dispose runs when the screen leaves composition or a different view
    // model instance is supplied.
    DisposableEffect(rp) { onDispose { OralCreationDisposable(rp).dispose() } }
    // The same lambda serves the header arrow and the system back. For example, from packaging it
    // moves to the script step instead of leaving the screen.
    val back: () -> Unit = {
        when (step) {
            OralStep.PACKAGING -> rp.goToStep(OralStep.SCRIPT)
            OralStep.SCRIPT -> rp.goToStep(OralStep.PERSON)
            null -> onExit()
            // `exitAfterSave` is a suspend call, so it runs in the screen's coroutine scope rather
            // than on the click itself.
            OralStep.PERSON -> scope.launch { exitAfterSave(rp, onExit) }
        }
    }
    // Installs the back lambda for system back, so it matches the header arrow in every step.
    BackHandler(onBack = back)
    // Holds the kind of the open selection panel for `OralPanelHost`, with null meaning none is
    // open. It is kept as a state object so `openBackgroundPanel` can set it from its coroutine.
    val panel = remember { mutableStateOf<OralPanelKind?>(null) }
    // The job of the background panel's check. It stops a second tap from starting another check
    // while one is still running.
    var backgroundJob by remember { mutableStateOf<Job?>(null) }
    // A panel choice resets the packing state; the background panel opens after its check (one at a
    // time), the others at once, and one that cannot open shows why.
    val choosePanel: (OralPanelKind) -> Unit = { kind ->
        rp.resetPackingState()
        if (kind == OralPanelKind.BACKGROUND) {
            // Launches only when there is no job or the last one has finished; a tap during an
            // active check is ignored.
            if (backgroundJob?.isActive != true) backgroundJob = scope.launch { openBackgroundPanel(rp, kind, panel) }
        } else {
            // `openPanel` throws on a changed account or a closed session. The panel kind is set
            // only when it returns normally, and otherwise the message is shown.
            runCatching { rp.openPanel(kind) }
                .onSuccess { panel.value = kind }
                .onFailure { rp.showError(it.message ?: "无法打开选择面板") }
        }
    }
    // Reading the value here recomposes the screen whenever the music state changes, so the music
    // capsule always shows the current choice.
    val music = rp.music.collectAsStateWithLifecycle().value.selected
    val capsules: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 14.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The person and voice capsules show their current names from the view state, and the
            // person capsule also shows the cover as its avatar.
            OralCapsule(state.personName, "人物", { choosePanel(OralPanelKind.PERSON) }, avatarUrl = state.personCover)
            OralCapsule(state.voiceName, "声音", { choosePanel(OralPanelKind.AUDIO) })
            OralCapsule("背景", "背景", { choosePanel(OralPanelKind.BACKGROUND) })
            if (step == OralStep.PACKAGING) {
                // The label falls back to the fixed music label when no music is selected or its
                // name is blank.
                OralCapsule(music?.musicName?.takeIf(String::isNotBlank) ?: "音乐", "音乐", {
                    runCatching { rp.beginMusicTransaction() }.onFailure { rp.showError(it.message ?: "无法打开音乐面板") }
                })
                // Each packaging capsule wraps its call in `runCatching`, so a closed session or
                // changed account shows a message instead of crashing the screen.
                OralCapsule("贴图", "贴图", { runCatching { rp.beginStickers() }.onFailure { rp.showError(it.message ?: "无法打开贴图面板") } })
                OralCapsule("文字", "文字", { runCatching { rp.textEditor.startEditing() }.onFailure { rp.showError(it.message ?: "无法打开文字面板") } })
                OralCapsule("字幕", "字幕", { runCatching { rp.subtitles.startEditing() }.onFailure { rp.showError(it.message ?: "无法打开字幕面板") } })
            }
        }
    }
    Box(Modifier.fillMaxSize().background(Color(0xFF080C14)).statusBarsPadding()) {
        Column(Modifier.fillMaxSize()) {
            // The header needs a step even while loading, so it shows the person step until a
            // presentation exists.
            OralStepHeader(step ?: OralStep.PERSON, onBack = back)
            val presentation = state.presentation
            if (presentation == null) {
                // The spinner shows only while loading. After a reset, which sets loading to false
                // and an error, the area stays empty and the feedback tip carries the message.
                Box(Modifier.weight(1f).fillMaxWidth(), Alignment.Center) { if (state.loading) CircularProgressIndicator() }
                // Skips the step content entirely until a presentation exists.
                return@Column
            }
            when (presentation.step) {
                OralStep.PERSON -> Box(Modifier.weight(1f)) { OralPersonPicker(rp, embedded = true) }
                OralStep.SCRIPT -> {
                    capsules()
                    // The preview takes all height left over by the capsules, the fixed 180 dp
                    // input and the button.
                    OralPreviewCanvas(state.backgroundCover, state.personCover, state.canvas, Modifier.weight(1f).fillMaxWidth())
                    // `statusText` prefers the estimate error over the duration. The duration is
                    // formatted to one decimal, so 12.34 seconds shows as 12.3, and with neither
                    // value the text is empty.
                    OralScriptInput(
                        scriptKey = presentation.draftId,
                        committedScript = presentation.script,
                        canEditScript = presentation.canEditScript,
                        statusText = state.estimateError ?: state.estimatedDuration?.let { "预计时长 %.1f 秒".format(it) }.orEmpty(),
                        onEdit = rp::editScript,
                        onReportError = rp::showError,
                        modifier = Modifier.height(180.dp),
                        content = { OralAiEntry(rp) },
                    )
                    // Advances only when `syncScript` returns true, so the script is flushed
                    // before the packaging step reads it. It is enabled only for a non-blank
                    // script, matching the check in `advanceStep`.
                    GradientButton(
                        Modifier.fillMaxWidth().padding(14.dp).height(48.dp),
                        text = "下一步",
                        onClick = { scope.launch { if (rp.syncScript()) rp.advanceStep(OralStep.PACKAGING) } },
                        enabled = presentation.script.isNotBlank(),
                    )
                }
                OralStep.PACKAGING -> {
                    capsules()
                    // Stickers and text are drawn, picked and dragged over the preview, at its scale.
                    Box(Modifier.weight(1f).fillMaxWidth()) {
                        // The preview fills the box so that the sticker canvas above it shares its
                        // bounds.
                        OralPreviewCanvas(state.backgroundCover, state.personCover, state.canvas, Modifier.fillMaxSize())
                        // The sticker canvas is given the draft canvas's width and height, so
                        // positions stay in canvas units. It is composed only once the canvas size
                        // is known.
                        state.canvas?.let { OralStickerCanvas(rp, it.width, it.height, Modifier.fillMaxSize()) }
                    }
                    // The box and the packing panel both have weight 1, so they split the height
                    // left after the header and capsules equally.
                    OralPackingPanel(state, rp, Modifier.weight(1f))
                }
            }
        }
        // Composed after the column, so the tip draws over the preview. It is inset 14 dp at the
        // sides and 56 dp at the top and bottom.
        OralFeedbackTip(state.error, DismissErrorAction(rp), Modifier.fillMaxSize().padding(14.dp, 56.dp))
        // The host's close callback only clears the local panel kind.
        OralPanelHost(panel.value, state, rp) { panel.value = null }
        OralMusicPanel(rp)
        OralStickerPanel(rp)
        OralTextPanel(rp)
        // The subtitle panel gets the shared error and its own dismiss action, so it can show
        // messages while it covers the tip.
        OralSubtitlePanel(rp.subtitles, state.error, DismissErrorAction(rp))
    }
}
