/*
 * Renders the recovery panel for a script generation that failed, could not be recognized, or has
 * an unconfirmed status. It shows a card with a headline, an explanation and an optional busy bar,
 * followed by a primary action and, in some states, a secondary retry. The headline, body and
 * button text come from separate when chains over phase, busy and the two error fields, and each
 * chain uses its own priority order. Every action is disabled while busy or when ownerValid is
 * false. The caller supplies three callbacks, and the phase decides which one the primary button
 * fires.
 */
package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.ui.common.components.GradientButton
import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase
import com.selretix.chanjing.ui.script.oral.proto.OralAiState
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textSecondary_75787E

@Composable
fun OralAiRecovery(state: OralAiState, onViewStatus: () -> Unit, onRetry: () -> Unit, onRetryAfterEdit: () -> Unit) {
    // These two phase flags drive every branch below, and FAILED takes precedence over everything
    // else in each chain.
    val isFailed = state.phase == OralAiPhase.FAILED
    val isUnrecognized = state.phase == OralAiPhase.UNRECOGNIZED
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = Color.White.copy(alpha = 0.06f)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ){

                // The first match wins. For example, a FAILED phase with busy set still shows the
                // failure headline, not the checking headline.
                val message = when {
                    isFailed -> "脚本生成失败"
                    isUnrecognized -> "生成状态待查询"
                    state.busy -> "正在查看生成状态"
                    state.submissionError != null -> "暂时无法生成脚本"
                    else -> "暂时无法确认生成状态"
                }
                Text(
                    message,
                    color = textImportant_F7F8FA,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp,
                )

                // This order differs from the headline order. A recoveryError outranks
                // UNRECOGNIZED and submissionError but not FAILED, so an UNRECOGNIZED phase with a
                // recoveryError set shows that error under the pending-status headline.
                val body = when {
                    // Uses the task's own reason when it is present and non-blank, and otherwise
                    // falls back to the generic retry-after-editing text.
                    isFailed -> state.task?.reason?.takeIf { it.isNotBlank() } ?: "本次未能生成脚本，可以修改主题后重试。"
                    state.recoveryError != null -> state.recoveryError
                    isUnrecognized -> "暂时无法识别任务状态，请查看生成状态，不会重复提交。"
                    state.submissionError != null -> state.submissionError
                    state.canRetrySubmission -> "主题和时长已保留，请先查看生成状态；重试会沿用本次提交。"
                    else -> "上次生成的状态尚未确认，可查看生成状态或在历史记录中查看。"
                }
                Text(
                    body,
                    color = textSecondary_75787E,
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                )
                // Shown only while busy, and marked as indeterminate in the semantics tree because
                // no progress value is available.
                if (state.busy) {
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate },
                        color = textImportant_F7F8FA,
                        trackColor = Color.White.copy(alpha = 0.06f)
                    )
                }
            }
        }

        // While busy, the button shows the checking label but is disabled by the same busy flag.
        GradientButton(
            text = when {
                isFailed -> "修改后重试"
                state.busy -> "正在查看"
                else -> "查看生成状态"
            },
            onClick = if (isFailed) onRetryAfterEdit else onViewStatus,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = !state.busy && state.ownerValid
        )
        // The plain retry appears only when the phase is neither FAILED nor UNRECOGNIZED and the
        // state allows resubmission. It uses the same enablement rule as the primary button.
        if (!isFailed && !isUnrecognized && state.canRetrySubmission) {
            TextButton(
                onClick = onRetry,
                enabled = !state.busy && state.ownerValid,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = "重试本次提交",
                        color = textImportant_F7F8FA,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 20.sp
                    )
                }

            }
        }
    }

}
