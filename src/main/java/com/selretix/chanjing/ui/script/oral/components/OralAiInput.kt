/*
 * Builds the input page for an oral AI request, plus two dialogs: the custom length dialog and the
 * inspiration picker. All of them read OralAiState. They write either through OralAiRp methods or,
 * for opening the custom dialog, straight into rp.mutableState. Input controls work only in the
 * INPUT phase and while not busy. Below the form, at most one action row appears, chosen in order:
 * recovering an unconfirmed request, reloading a missing config, or a recharge prompt. The
 * generate button needs a loaded config and a valid owner. The custom dialog gets its dismiss,
 * edit and confirm callbacks from the OralAiCustomDuration helpers built on rp.
 */
package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase
import com.selretix.chanjing.ui.script.oral.proto.OralAiState
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp
import com.selretix.chanjing.ui.script.positioning.AccountPositioningEntry
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp
import kotlinx.coroutines.flow.update
import androidx.compose.ui.platform.LocalContext
import unnamed.ContextActionRunner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextSecondary_75787E

/**
 * The clear-topic icon, 12dp, with a content description so screen readers can name the button.
 */
@Composable
private fun clearTopicContent() {
    Icon(
        painter = painterResource(R.drawable.ic_ai_header_close),
        contentDescription = "清空主题",
        modifier = Modifier.size(12.dp),
        tint = TextSecondary_75787E
    )
}

/**
 * The inspiration button's content: a 28dp-high row holding a small icon and a label in the same
 * colour.
 */
@Composable
private fun inspirationTagContent() {
    Row(
        modifier = Modifier
            .height(28.dp)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_ai_inspiration_tag),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = TextImportant_F7F8FA
        )
        Text(
            text = "灵感",
            color = TextImportant_F7F8FA,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
    }
}

@Composable
private fun RowScope.queryOriginalContent() {
    Text(text = "查询原请求")
}

@Composable
private fun RowScope.reloadConfigContent() {
    Text(text = "重新加载创作配置")
}

@Composable
private fun RowScope.closeContent() {
    Text(text = "关闭")
}

@Composable
private fun RowScope.cancelContent() {
    Text(text = "取消")
}

@Composable
private fun RowScope.confirmContent() {
    Text(text = "确定")
}

/**
 * A hint for the custom dialog. It is display text only; nothing in the dialog body checks the
 * range.
 */
@Composable
private fun durationRangeContent() {
    Text(text = "1～300秒")
}

@Composable
private fun customDurationContent() {
    Text(text = "自定义时长")
}

@Composable
private fun chooseInspirationContent() {
    Text(text = "选择灵感")
}

/**
 * The recharge prompt label. It is shown only when the config's balance is below its cost.
 */
@Composable
private fun RowScope.insufficientCreditsContent() {
    Text(text = "蝉豆不足，去充值 · 输入将保留")
}

/**
 * The input page: topic with inspiration and clear, the target length (30 s, 60 s or custom), the
 * account positioning, and the generate button with its cost. While a submission is unconfirmed
 * it offers the look-up of the original request instead of a new one.
 */
@Composable
internal fun ColumnScope.OralAiInput(state: OralAiState, rp: OralAiRp, positioning: AccountPositioningRp) {
    // This single flag gates the topic field, the inspiration and clear buttons, every length
    // chip, and part of the generate button.
    val editable = state.phase == OralAiPhase.INPUT && !state.busy
    // The form scrolls and takes the remaining height through weight(1f), so the action row and
    // the generate button stay at the bottom.
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The topic is held as a TextFieldValue in state, so the cursor and selection also pass
        // through rp.setTopic.
        OutlinedTextField(
            value = state.topic,
            onValueChange = rp::setTopic,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 140.dp),
            enabled = editable,
            placeholder = { Text(text = "输入想要分享的主题") },
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = rp::openInspiration, enabled = editable) { inspirationTagContent() }
            Spacer(Modifier.weight(1f))
            // The clear button appears only while the topic has text. It resets the topic to an
            // empty TextFieldValue.
            if (state.topic.text.isNotEmpty()) {
                IconButton(onClick = { rp.setTopic(TextFieldValue()) }, enabled = editable) { clearTopicContent() }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The two preset lengths. A preset chip is selected only when state.seconds equals it
            // exactly.
            listOf(30, 60).forEach { seconds ->
                FilterChip(
                    selected = state.seconds == seconds,
                    onClick = { rp.setSeconds(seconds) },
                    label = { Text(text = "${seconds}秒") },
                    enabled = editable,
                )
            }
            // The custom chip is selected for any length other than 30 or 60. For example, 45
            // shows as "45秒". Tapping it opens the dialog with an empty entry and no error by
            // writing state directly.
            FilterChip(
                selected = state.seconds != 30 && state.seconds != 60,
                onClick = {
                    rp.mutableState.update { it.copy(customOpen = true, customSeconds = "", customError = null) }
                },
                label = {
                    if (state.seconds != 30 && state.seconds != 60) Text(text = "${state.seconds}秒") else customDurationContent()
                },
                enabled = editable,
            )
        }
        AccountPositioningEntry(positioning)
    }
    val config = state.config
    // Only the first matching branch renders. An UNKNOWN phase with a request id therefore hides
    // the config and balance rows, and when no branch matches, no row is shown.
    when {
        state.phase == OralAiPhase.UNKNOWN && state.requestId != null -> Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            TextButton(onClick = rp::recover, enabled = !state.busy) { queryOriginalContent() }
            // Resubmitting the same request is offered only when state.canRetrySubmission allows
            // it, next to the look-up of the original request.
            if (state.canRetrySubmission) {
                TextButton(onClick = rp::retrySameRequest, enabled = !state.busy) { Text(text = "重新提交原请求") }
            }
        }
        // While the config is still loading nothing shows here. The reload button appears only
        // once loading has ended without a config.
        config == null && !state.loading -> Row {
            TextButton(onClick = rp::refreshConfig, enabled = !state.busy) { reloadConfigContent() }
        }
        // A strict comparison: balance 10 with cost 10 shows no prompt, while balance 9 does.
        config != null && config.balance < config.cost -> Row {
            // The runner is built from the current context on each composition. Its button has no
            // enabled flag, so it stays active while busy.
            val recharge = ContextActionRunner(LocalContext.current, 0)
            TextButton(onClick = { recharge.invoke() }) { insufficientCreditsContent() }
        }
    }
    // The balance is not part of this condition; the recharge row is a prompt only. The label
    // includes the cost once a config is loaded.
    Button(
        onClick = rp::submit,
        modifier = Modifier.fillMaxWidth(),
        enabled = editable && config != null && state.ownerValid,
    ) {
        Text(text = if (config != null) "生成（${config.cost}蝉豆）" else "生成")
    }
}

/** The custom length dialog: digits only, 1 to 300 seconds. */
@Composable
internal fun OralAiCustomDuration(state: OralAiState, rp: OralAiRp) {
    // Nothing renders unless customOpen is set; the custom chip sets it.
    if (!state.customOpen) return
    AlertDialog(
        onDismissRequest = OralAiCustomDurationClose(rp),
        title = { customDurationContent() },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // KeyboardType.Number only requests a numeric keyboard. Every change still goes
                // through the edit callback, and the field turns red whenever customError is
                // non-null.
                OutlinedTextField(
                    value = state.customSeconds,
                    onValueChange = OralAiCustomDurationEdit(rp),
                    singleLine = true,
                    isError = state.customError != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                state.customError?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
                durationRangeContent()
            }
        },
        confirmButton = {
            TextButton(onClick = OralAiCustomDurationConfirm(rp)) { confirmContent() }
        },
        dismissButton = { TextButton(onClick = OralAiCustomDurationClose(rp)) { cancelContent() } },
    )
}

/** The inspiration list: picking one fills the topic and closes the list. */
@Composable
internal fun OralAiInspiration(state: OralAiState, rp: OralAiRp) {
    // Nothing renders unless inspirationOpen is set.
    if (!state.inspirationOpen) return
    AlertDialog(
        onDismissRequest = OralAiInspirationClose(rp),
        title = { chooseInspirationContent() },
        text = {
            if (state.inspiration.isEmpty()) {
                if (state.busy) CircularProgressIndicator()
            } else {
                // The list is capped at 360dp so a long list scrolls inside the dialog instead of
                // growing it.
                LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    items(state.inspiration) { topic ->
                        Text(
                            text = topic,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The selection is placed at the end of the chosen text so
                                    // typing continues after it. The dialog is then closed.
                                    rp.setTopic(TextFieldValue(topic, TextRange(topic.length)))
                                    rp.closeInspiration()
                                }
                                .padding(vertical = 10.dp),
                        )
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = OralAiInspirationClose(rp)) { closeContent() } },
    )
}

