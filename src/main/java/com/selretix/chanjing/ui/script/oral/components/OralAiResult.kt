/*
 * Builds the result page, the result editor and the replacement confirmation dialog, all from
 * OralAiState. Tapping the result text switches the phase to EDIT by writing state directly, and
 * the editor's done button calls rp.navigateBack with EDIT. Applying starts from onApply on the
 * result page or from rp.prepareApplication in the editor. Both are disabled while an
 * applyCandidate exists. The replacement dialog appears only while that candidate needs a
 * replacement and has not been applied.
 */
package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase
import com.selretix.chanjing.ui.script.oral.proto.OralAiSaveStatus
import com.selretix.chanjing.ui.script.oral.proto.OralAiState
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp
import com.selretix.chanjing.ui.script.positioning.countCharacters
import kotlinx.coroutines.flow.update
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun warmTipContent() {
    Text(text = "温馨提示")
}

@Composable
private fun replaceExistingPromptContent() {
    Text(text = "您当前已有文案，是否替换现有文案？")
}

@Composable
private fun RowScope.querySavedResultContent() {
    Text(text = "查询保存结果")
}

@Composable
private fun RowScope.changeThemeContent() {
    Text(text = "修改主题")
}

@Composable
private fun RowScope.cancelContent() {
    Text(text = "取消")
}

@Composable
private fun RowScope.replaceContent() {
    Text(text = "替换")
}

@Composable
private fun RowScope.keepLocalDraftContent() {
    Text(text = "保留本地稿继续编辑")
}

@Composable
private fun RowScope.viewFeedbackContent() {
    Text(text = "查看反馈状态")
}


/**
 * A finished task: its first result (tap to edit), the save state, the feedback and the actions
 * (change topic, regenerate, apply). Failed or unrecognised tasks show their reason.
 */
@Composable
internal fun ColumnScope.OralAiResult(state: OralAiState, rp: OralAiRp, onApply: () -> Unit) {
    // result is null when there is no task, when its tasks list is null, or when that list is
    // empty. Most of the page branches on that.
    val task = state.task
    val result = task?.tasks?.firstOrNull()
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A title line appears only for a non-blank title.
        result?.title?.takeIf { it.isNotBlank() }?.let {
            Text(text = it, style = MaterialTheme.typography.titleMedium)
        }
        // The body shows state.edited rather than the raw result text, so local edits appear here.
        // Tapping opens the editor unless rp.isSavingOrBusy() reports true.
        if (result != null) {
            Text(
                text = state.edited.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !rp.isSavingOrBusy()) {
                        rp.mutableState.update { it.copy(phase = OralAiPhase.EDIT) }
                    },
            )
        } else if (task != null && task.reason.isNotBlank()) {
            Text(text = task.reason, color = MaterialTheme.colorScheme.error)
        }
        state.saveError?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
    }
    // UNKNOWN offers a look-up of the saved result, and CONFLICT offers keeping the local draft.
    // Every other save status adds no row.
    when (state.saveStatus) {
        OralAiSaveStatus.UNKNOWN -> Row {
            TextButton(onClick = rp::recoverResultSave, enabled = !state.busy) { querySavedResultContent() }
        }
        OralAiSaveStatus.CONFLICT -> Row {
            TextButton(onClick = rp::keepLocalDraft, enabled = !state.busy) { keepLocalDraftContent() }
        }
        else -> Unit
    }
    if (result != null) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Before the opinion is known, only a button to fetch it appears. Afterwards, like
            // sends 1 and dislike sends 0, and the stored opinion marks one of them. For example,
            // opinion 0 shows "赞" and "已踩".
            if (!state.opinionKnown) {
                TextButton(onClick = rp::refreshOpinion, enabled = !state.opinionBusy) { viewFeedbackContent() }
            } else {
                TextButton(onClick = { rp.feedback(1) }, enabled = !state.opinionBusy) {
                    Text(text = if (state.opinion == 1) "已赞" else "赞")
                }
                TextButton(onClick = { rp.feedback(0) }, enabled = !state.opinionBusy) {
                    Text(text = if (state.opinion == 0) "已踩" else "踩")
                }
            }
        }
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = rp::resetTopic, enabled = !state.busy) { changeThemeContent() }
        TextButton(onClick = rp::regenerate, enabled = !state.busy) { Text(text = "重新生成") }
        if (result != null) {
            // Apply is offered only with a result, and is disabled while busy or while a candidate
            // is already pending.
            Button(onClick = onApply, enabled = !state.busy && state.applyCandidate == null) { Text(text = "使用") }
        }
    }
}

/** Editing the result: up to 2000 characters; done returns to the result page. */
@Composable
internal fun ColumnScope.OralAiEdit(state: OralAiState, rp: OralAiRp) {
    // The count comes from countCharacters. 2000 characters is still valid, and only counts above
    // it turn the field red. Input is not cut off at the limit.
    val count = countCharacters(state.edited.text)
    // Each edit is written straight into state.edited, the same value the result page displays.
    OutlinedTextField(
        value = state.edited,
        onValueChange = { value -> rp.mutableState.update { it.copy(edited = value) } },
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        enabled = !rp.isSavingOrBusy(),
        isError = count > 2000,
        supportingText = { Text(text = "$count/2000") },
    )
    state.saveError?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Done is gated by rp.isSavingOrBusy(), while use below checks only state.busy and the
        // pending candidate.
        TextButton(
            onClick = { rp.navigateBack(OralAiPhase.EDIT) },
            enabled = !rp.isSavingOrBusy(),
        ) { Text(text = "完成") }
        Button(onClick = rp::prepareApplication, enabled = !state.busy && state.applyCandidate == null) {
            Text(text = "使用")
        }
    }
}

/** Asks before an applied result replaces the script the draft already has. */
@Composable
internal fun OralAiReplacementDialog(state: OralAiState, onCancel: () -> Unit, onConfirm: () -> Unit) {
    // The dialog shows only when a candidate exists, a replacement is required, and nothing has
    // been applied yet. Confirm and cancel are disabled while busy.
    if (state.applyCandidate == null || !state.replacementRequired || state.applied) return
    AlertDialog(
        onDismissRequest = onCancel,
        title = { warmTipContent() },
        text = { replaceExistingPromptContent() },
        confirmButton = { TextButton(onClick = onConfirm, enabled = !state.busy) { replaceContent() } },
        dismissButton = { TextButton(onClick = onCancel, enabled = !state.busy) { cancelContent() } },
    )
}

