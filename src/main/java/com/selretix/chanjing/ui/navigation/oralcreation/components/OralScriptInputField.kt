/*
 * Shows an editor for a script, or a read-only notice when editing is not allowed, with a footer
 * holding status text and a count out of 2000. The text lives in a TextFieldState tied to
 * scriptKey. Each change to its text, selection or composition flows through snapshotFlow as a
 * TextFieldValue into onEdit. The OralTextEdit that onEdit returns can rewrite the field and flag
 * truncation. A second effect pushes committedScript back into the field, and the callbacks are
 * read through rememberUpdatedState so the long-running effects always call the newest lambdas.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshotFlow

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralTextEdit
import com.selretix.chanjing.ui.script.positioning.countCharacters

@Composable
internal fun OralScriptInput(
    scriptKey: String,
    committedScript:          String,
    canEditScript:            Boolean,
    statusText:               String,
    onEdit:                   (TextFieldValue) -> OralTextEdit,
    onReportError:            (String) -> Unit,
    modifier:                 Modifier = Modifier,
    onCountClick:             (() -> Unit)? = null,
    content:                  @Composable () -> Unit = {},
) {
    // A new scriptKey discards the typed text and starts again from committedScript with the
    // cursor at the end. Under the same key, later changes to committedScript reach the field only
    // through the sync effect below.
    val scriptInputState = remember(scriptKey) {
        TextFieldState(
            initialText      = committedScript,
            initialSelection = TextRange(committedScript.length),
        )
    }

    // Keyed like the state so focus requests target the field created for the current script.
    val focusRequester = remember(scriptKey) { FocusRequester() }
    // The collector below outlives recompositions, so it reads these holders rather than the
    // captured parameters; relaunching it would restart the flow.
    val latestOnEdit = rememberUpdatedState(onEdit)
    val latestOnReportError = rememberUpdatedState(onReportError)
    val latestCommittedScript = rememberUpdatedState(committedScript)
    // Counts committedScript, not the live field text, so the footer lags until the caller commits
    // the edit.
    val chineseCharCount = remember(committedScript) { countCharacters(committedScript) }

    // Runs when the field becomes editable or its state is replaced; with showKeyboardOnFocus =
    // false, this focus does not by itself raise the soft keyboard.
    LaunchedEffect(scriptInputState, canEditScript) {
        if (canEditScript) {
            focusRequester.requestFocus()
        }
    }

    // Sync the field with the committed script unless an IME composition is in progress.
    LaunchedEffect(scriptInputState, committedScript) {
        // The equality check keeps the cursor where it is when the caller commits exactly what is
        // already shown; a differing script replaces the text and moves the cursor to the end.
        if (scriptInputState.composition == null && scriptInputState.text.toString() != committedScript) {
            scriptInputState.setTextAndPlaceCursorAtEnd(committedScript)
        }
    }

    // Leaving edit mode cancels this effect and stops the collector; entering it again starts a
    // new one.
    LaunchedEffect(scriptInputState, canEditScript) {
        if (canEditScript) {
            // snapshotFlow emits the current value at once and then only when text, selection or
            // composition changes, so onEdit also sees the initial text.
            snapshotFlow {
                TextFieldValue(
                    text = scriptInputState.text.toString(),
                    selection = TextRange(
                        scriptInputState.selection.start,
                        scriptInputState.selection.end,
                    ),
                    composition = scriptInputState.composition,
                )
            }.collect { ui ->
                runCatching { latestOnEdit.value(ui) }
                    .onSuccess { edit ->
                        if (
                            edit.value.text != ui.text ||
                            edit.value.selection != ui.selection
                        ) {
                            // Replacing the whole buffer causes another emission, which goes back
                            // through onEdit; the cycle ends once onEdit returns the same text and
                            // selection it was given.
                            scriptInputState.edit {
                                replace(0, length, edit.value.text)
                                selection = edit.value.selection
                            }
                        }
                        // Reported whether or not the text was rewritten, using a fixed message
                        // about the 2000-character limit.
                        if (edit.truncated) {
                            latestOnReportError.value("已保留前2000个字符")
                        }
                    }
                    .onFailure { error ->
                        scriptInputState.setTextAndPlaceCursorAtEnd(latestCommittedScript.value)
                        // On any exception the field reverts to the latest committed script, and
                        // the fallback message is used when the error has none.
                        latestOnReportError.value(error.message ?: "文案无法编辑")
                    }
            }
        }
    }

    Column(
        modifier              = modifier
            .fillMaxWidth()
            .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp))
            .padding(12.dp),
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment   = Alignment.Start,
    ) {
        // Both branches take weight(1f), so the footer row stays at the bottom of the column.
        if (canEditScript) {
            BasicTextField(
                state         = scriptInputState,
                modifier      = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .semantics { hideFromAccessibility() },
                textStyle     = TextStyle(
                    color      = Color(0xFFF7F8FA),
                    fontSize   = 14.sp,
                    lineHeight = 20.sp,
                ),
                keyboardOptions = KeyboardOptions(showKeyboardOnFocus = false),
                cursorBrush   = SolidColor(Color.White),
                decorator     = { innerTextField ->
                    Box(
                        modifier         = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Reads the live field state, so the placeholder disappears as soon as the
                        // user types, before any commit.
                        if (scriptInputState.text.isEmpty()) {
                            Text(
                                text       = "数字人替你说话",
                                color      = Color(0xFFF7F8FA),
                                fontSize   = 14.sp,
                                lineHeight = 20.sp,
                            )
                        }
                        innerTextField()
                    }
                },
            )
        } else {
            // Shown in place of the field when editing is not allowed; no effect collects edits in
            // this mode.
            Box(
                modifier         = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text       = "暂不支持查看，请前往电脑端操作",
                    color      = Color(0xFFF7F8FA),
                    fontSize   = 14.sp,
                    lineHeight = 20.sp,
                )
            }
        }

        Row(
            modifier              = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment     = Alignment.Top,
        ) {
            // 添加点击事件支持
            Text(
                text     = statusText,
                modifier = if (onCountClick != null) {
                    // The click handler sits on the status text, not the count, and the text is
                    // clickable only when onCountClick is given.
                    Modifier.clickable(onClick = onCountClick)
                } else {
                    Modifier
                },
                color    = Color.White.copy(alpha = 0.5f),
                fontSize = 12.sp,
            )
            // The 2000 here is written separately from the limit in the truncation message, so
            // changing the limit means updating both.
            Text(
                text     = "$chineseCharCount/2000",
                color    = Color.White.copy(alpha = 0.5f),
                fontSize = 12.sp,
            )
        }
        // The caller's extra content goes below the footer, inside the same padded background.
        content()
    }
}
