/*
 * Renders a fixed-height prompt editor whose text comes from a `StyleExtensionState` and whose
 * edits are reported upward through `onPromptChange`. The field keeps its own `TextFieldValue` so
 * that cursor and selection survive recomposition, while a keyed effect copies in any prompt text
 * that arrives from the state. A second effect scrolls the panel into view once the field is
 * focused and the soft keyboard is showing. Over the field the panel layers a recommendation
 * button, a character counter read from the state, and a loading pill shown while a recommendation
 * is being generated.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA

@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
internal fun PromptPanel(
    state: StyleExtensionState,
    panelHeight: Dp,
    onPromptChange: (String) -> String,
    onRecommendClick: () -> Unit,
    interactionsEnabled: Boolean,
) {
    val promptText = state.prompt
    // Seeded once from `state.prompt`, because `remember` has no key; any later outside change
    // reaches the field only through the effect below.
    val promptFieldValue = remember { mutableStateOf(TextFieldValue(promptText)) }
    val promptBringIntoViewRequester = remember { BringIntoViewRequester() }
    val promptFocused = remember { mutableStateOf(false) }
    val imeVisible = WindowInsets.isImeVisible
    // Restarts whenever `state.prompt` changes. If the user's own typing is echoed back, the texts
    // match and nothing is overwritten, so the selection is kept. An outside change, for example
    // `""` becoming `"abc"`, replaces the text and puts the cursor at the end, here
    // `TextRange(3)`.
    LaunchedEffect(promptText) {
        if (promptFieldValue.value.text != promptText) {
            promptFieldValue.value = promptFieldValue.value.copy(text = promptText, selection = TextRange(promptText.length))
        }
    }
    // Keyed on both focus and keyboard visibility, so it runs again when either flips, and it acts
    // only when both are true.
    LaunchedEffect(promptFocused.value, imeVisible) {
        if (!promptFocused.value || !imeVisible) return@LaunchedEffect
        // Wait for the next frame before bringing the field into view
        withFrameNanos { }
        // The requester is attached to the whole outer `Box`, so the entire panel, including the
        // bottom controls, is asked into view rather than just the caret.
        promptBringIntoViewRequester.bringIntoView()
    }

    // Children are drawn in order, so the button, counter and loading pill all sit above the text
    // field.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(panelHeight)
            .bringIntoViewRequester(promptBringIntoViewRequester)
            .clip(RoundedCornerShape(12.dp))
            .background(segmentTrackColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 48dp bottom padding keeps typed text clear of the recommendation button and the
        // counter along the bottom edge.
        BasicTextField(
            value = promptFieldValue.value,
            onValueChange = { value ->
                promptFieldValue.value = value
                onPromptChange(value.text)
            },
            modifier = Modifier
                .fillMaxSize()
                .onFocusChanged { focusState -> promptFocused.value = focusState.isFocused }
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 48.dp),
            enabled = interactionsEnabled,
            textStyle = TextStyle(color = TextImportant_F7F8FA, fontSize = 15.sp, letterSpacing = 0.sp),
            cursorBrush = SolidColor(TextImportant_F7F8FA),
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxSize()) {
                    // The placeholder checks `state.prompt`, not the local field value, so it
                    // follows the state's text.
                    if (promptText.isEmpty()) {
                        Text(
                            text = "请输入提示词",
                            color = Color(0xFFACB0B8),
                            fontSize = 15.sp,
                        )
                    }
                    innerTextField()
                }
            },
        )
        // Once `recommendationConsumed` is true the button leaves the layout altogether. Its
        // 44dp-tall click target is larger than the 28dp pill drawn inside it.
        if (!state.recommendationConsumed) Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 12.dp, bottom = 2.dp)
                .width(120.dp)
                .height(44.dp)
                .clickable(enabled = interactionsEnabled) { onRecommendClick() },
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier
                    .width(120.dp)
                    .height(28.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color.White.copy(alpha = 0.06f)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LazyImage(
                    model = R.drawable.ic_create_3,
                    modifier = Modifier.size(16.dp),
                    contentDescription = null,
                    scale = ContentScale.Fit,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = "生成推荐描述",
                    color = TextImportant_F7F8FA,
                    fontSize = 12.sp,
                    letterSpacing = 0.sp,
                    maxLines = 1,
                )
            }
        }
        // The count comes from the state's `promptGraphemeCount` rather than from the length of
        // the text. Nothing in this panel stops input beyond the displayed maximum.
        Text(
            text = "${state.promptGraphemeCount}/800",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(12.dp),
            color = Color(0xFF9EA1A7),
            fontSize = 12.sp,
            letterSpacing = 0.sp,
        )
        // Centered over the field while `recommendationLoading` is true.
        if (state.recommendationLoading) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .widthIn(min = 158.dp)
                    .heightIn(min = 36.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(Color.White.copy(alpha = 0.1f))
                    .padding(horizontal = 14.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = TextImportant_F7F8FA,
                    strokeWidth = 2.dp,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "推荐描述生成中",
                    color = TextImportant_F7F8FA,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.sp,
                    maxLines = 1,
                )
            }
        }
    }
}
