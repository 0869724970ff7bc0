/*
 * Renders the text editing panel while the editor state reports open. The top row holds close, a
 * three-line input, clear and confirm. Next come four tab labels, plus a retry button when there
 * is an error. Below that sits either the font list or the style controls. The selected track's
 * first object supplies the text info, which is parsed into an OralTextStyle; when that fails, the
 * font list shows. Input edits, font choice, style changes, retry and confirm all go to
 * rp.textEditor, whose state and loaded typefaces are collected here.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextProps
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextStyle
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextState
import unnamed.backgroundRoundedCorner

internal val `oral_text_panel_rowscope__clearLabel`: @Composable RowScope.() -> Unit = {
	Text("清空")
}

internal val `oral_text_panel_rowscope__retryPreviewLabel`: @Composable RowScope.() -> Unit = {
	Text(text = "重试预览", fontSize = 12.sp)
}

@Composable
fun OralTextPanel(rp: OralCreationRp) {
    val editor = rp.textEditor
    val state by editor.state.collectAsStateWithLifecycle()
    val faces by editor.faces.collectAsStateWithLifecycle()

    // Returning while closed skips every remember below, so the tab resets to the first label each
    // time the panel opens.
    if (!state.open) return

    // 选中的文字轨变化时，tab重置为字体。
    var tab by remember(state.selectedKey) { mutableStateOf("\u5b57\u4f53") }
    // With no track or more than one track matching selectedKey, nothing is selected and the style
    // is null, which forces the font list.
    val selected = state.tracks.singleOrNull { it.key == state.selectedKey }?.obj?.firstOrNull()
    val info = selected?.let(OralTextProps::getTextInfo)
    // If fromMap throws, the failure is caught and treated as having no style.
    val style = info?.let { runCatching { OralTextStyle.fromMap(it) }.getOrNull() }

    Surface(
        color = Color(0xFF171B22),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 360.dp)
                    .padding(horizontal = 14.dp),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 40.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    OralPanelClose(editor::close)
                    // The value is the whole TextFieldValue, so selection and IME composition also
                    // pass through editor::updateInput. The composition is checked below to lock
                    // styling while an input method is composing.
                    BasicTextField(
                        value = state.input,
                        onValueChange = editor::updateInput,
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 8.dp)
                            .heightIn(min = 40.dp)
                            .backgroundRoundedCorner(
                                radius = 8f,
                                color = colorResource(R.color.panel_bg),
                            )
                            .padding(horizontal = 10.dp, vertical = 10.dp)
                            .semantics { testTag = "oral_text_input" },
                        textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
                        maxLines = 3,
                        cursorBrush = SolidColor(Color.White),
                        decorationBox = { inner ->
                            textFieldPlaceholder(state) { inner() }
                        },
                    )
                    TextButton(
                        onClick = { editor.clearText() },
                        colors = ButtonDefaults.textButtonColors(contentColor = Color.White),
                    ) {
                        Text("\u6e05\u7a7a")
                    }
                    // Confirm needs the editor ready, not busy, and non-blank input.
                    OralPanelConfirm(
                        enabled = state.ready && !state.busy && state.input.text.isNotBlank(),
                        onClick = editor::confirm,
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Tabs are compared by their exact label strings. The first label also seeds
                    // the tab state and picks the font-list branch below, so every use must change
                    // together.
                    listOf("\u5b57\u4f53", "\u6587\u5b57", "\u63cf\u8fb9", "\u80cc\u666f").forEach { item ->
                        OralCategoryLabel(
                            label = item,
                            selected = tab == item,
                            onClick = { tab = item },
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    // Retry appears only when there is an error, and it is disabled while busy.
                    state.error?.let {
                        TextButton(
                            onClick = editor::retry,
                            enabled = !state.busy,
                            contentPadding = PaddingValues(horizontal = 8.dp),
                            colors = ButtonDefaults.textButtonColors(
                                contentColor = Color(0xFFFF7752),
                            ),
                        ) {
                            Text("\u91cd\u8bd5")
                        }
                    }
                }
                if (state.busy) {
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFFFF7752),
                        trackColor = Color.White.copy(alpha = 0.1f),
                    )
                }
                // The first tab shows fonts, and so does any tab whose style cannot be read, so
                // style tabs fall back to the font list.
                if (tab == "\u5b57\u4f53" || style == null) {
                    OralTextFontList(
                        state = state,
                        typefaces = faces,
                        onFontSelected = { editor.selectFont(it, false, true) },
                        modifier = Modifier.weight(1f, fill = false),
                    )
                } else {
                    // 输入法组字期间或字体未就绪时禁止修改排版。
                    OralTextStylePanel(
                        tab = tab,
                        style = style,
                        enabled = !state.deleted && state.input.text.isNotBlank() &&
                            state.input.composition == null && state.fontReady,
                        onChange = editor::style,
                    )
                }
            }
            // The error tip is laid over the panel 56 dp down. Its consume callback does nothing,
            // so the tip keeps showing state.error until the editor changes it.
            OralFeedbackTip(
                text = state.error,
                onConsume = {},
                modifier = Modifier
                    .matchParentSize()
                    .padding(start = 14.dp, end = 14.dp, top = 56.dp),
            )
        }
    }
}

/**
 * Decoration for the input. The hint shows only while the text is empty, and the inner field is
 * drawn over it in the same Box.
 */
@Composable
private fun textFieldPlaceholder(
    state: OralTextState,
    innerTextField: @Composable () -> Unit,
) {
    Box {
        if (state.input.text.isEmpty()) {
            Text(
                text = stringResource(R.string.oral_input_tip),
                color = colorResource(R.color.cl_b3),
                fontSize = 14.sp,
            )
        }
        innerTextField()
    }
}
