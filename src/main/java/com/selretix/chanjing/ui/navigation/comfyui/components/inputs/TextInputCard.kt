/*
 * Renders an editable text card for a single input node. Its value lives in the shared ComfyuiRp
 * request, not in local state. Each render reads the node's entry from rp.request, shows it in a
 * multi-line field, and sends every edit back through saveInputValue, so typed characters appear
 * only after the repository emits the new request. A per-node TextInputViewModel supplies nodeKey,
 * maxLength, the layout flag and a validation state. Any error is shown only while it still
 * matches the displayed text. When the soft keyboard is open, the whole card is scrolled into view
 * again each time the keyboard inset or the field's height changes.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.TextInputViewModel
import com.selretix.chanjing.ui.theme.TextAuxiliary_75787E
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import com.selretix.chanjing.ui.theme.TextSecondary_75787E
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Draws the card for node, reading and writing its value through rp. The view model is keyed by
 * node.id + node.appId, so each node/app pair gets its own instance; two nodes whose ids combine
 * to the same key would share one view model.
 */
@Composable
fun TextInputCard(node: InNode, rp: ComfyuiRp, modifier: Modifier = Modifier) {
    val viewModel: TextInputViewModel = koinViewModel(
        key = node.id + node.appId,
        parameters = { parametersOf(node) }
    )
    // Collected with lifecycle awareness, so updates stop while the screen is below STARTED and
    // the last value is kept.
    val request by rp.request.collectAsStateWithLifecycle()
    // A null request, detail or map, or a missing entry for nodeKey, all fall back to "", which is
    // the empty state the placeholder and disabled clear buttons rely on.
    val text = request?.detail?.inputNodes?.get(viewModel.nodeKey).orEmpty()
    val uiState by viewModel.requestText.collectAsStateWithLifecycle()
    // Keeps an Error only when its data equals the current text. An error raised for an earlier
    // value is dropped as soon as the user types, with no need to wait for the view model to clear
    // it.
    val uiError = (uiState as? UiState.Error)?.takeIf { it.data == text }
    val requester = remember { BringIntoViewRequester() }
    val density = LocalDensity.current
    // Holds the field's last measured height in pixels. It is not read for layout; it only serves
    // as a key that re-triggers the bring-into-view effect when the field grows or shrinks.
    val offset = remember { mutableFloatStateOf(0f) }
    val imeBottom = WindowInsets.ime.getBottom(density)
    // Runs again whenever the keyboard inset or the field height changes. A bottom inset of 0
    // means no keyboard, so nothing is requested. Failures from bringIntoView are caught by
    // runCatching so they cannot escape the effect.
    LaunchedEffect(imeBottom, offset.floatValue) {
        if (imeBottom > 0) {
            runCatching { requester.bringIntoView() }
        }
    }

    // Copies every new text into the view model after composition. Typing "ab" therefore updates
    // mutableText first to "a" and then to "ab", each after the repository value changes.
    LaunchedEffect(text) { viewModel.mutableText.value = text }
    Column(
        modifier = modifier
            .padding(horizontal = 14.dp, vertical = 0.dp)
            .fillMaxWidth()
            .bringIntoViewRequester(requester),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom controls are drawn over the text field inside this box. The field's 48.dp
        // bottom padding keeps typed text from running under them.
        Box(modifier = Modifier.fillMaxWidth().background(Color.Transparent)) {
            val textStyle = TextStyle(
                color = TextImportant_F7F8FA,
                fontSize = 15.sp,
                fontWeight = FontWeight(400),
                lineHeight = 22.sp
            )
            // Controlled field: value is the repository text and onValueChange does not trim.
            // Input can therefore pass maxLength, and the counter then reads, for example,
            // 205/200.
            BasicTextField(
                value = text,
                onValueChange = {
                    saveInputValue(rp, viewModel, node, it)
                },
                singleLine = false,
                maxLines = Int.MAX_VALUE,
                minLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .heightIn(min = 128.dp, max = 172.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.White.copy(0.06f))
                    .padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 48.dp)
                    .animateContentSize(tween(300))
                    .onGloballyPositioned { offset.floatValue = it.size.height.toFloat() },
                textStyle = textStyle,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (node.inputNodeType.value.equals("number", ignoreCase = true))
                        KeyboardType.Number else
                        KeyboardType.Text,
                    imeAction = ImeAction.Default
                ),
                cursorBrush = SolidColor(Color.White),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {

                        // The placeholder is drawn in the same box beneath innerTextField, so the
                        // cursor sits on top of it while the text is empty.
                        if (text.isEmpty()) {
                            // Uses node.hint unless it is empty, in which case the fixed fallback
                            // string is shown.
                            Text(
                                text = node.hint.ifEmpty { "请输入内容" },
                                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                style = TextStyle(
                                    color = TextAuxiliary_75787E,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(400)
                                ),
                                fontSize = 14.sp
                            )
                        }
                        innerTextField()
                    }
                }
            )
            // Chooses between two bottom layouts. With the flag set, the random button sits
            // bottom-left and the counter and a round clear button sit bottom-right. Otherwise the
            // counter sits bottom-left and a square clear button sits bottom-right.
            if (viewModel.showRandomButton) {
                Button(
                    onClick = {
                        viewModel.maxLength.let{
                            if (text.length>it) {
                                saveInputValue(rp,viewModel, node, text.substring(0, it))
                            }
                        }
                    },
                    modifier = Modifier
                        .padding(start = 12.dp, bottom = 12.dp)
                        .height(28.dp)
                        .align(Alignment.BottomStart)
                        .indication(remember { MutableInteractionSource() }, null),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White.copy(0.06f),
                        contentColor = TextImportant_F7F8FA
                    ),
                    shape = RoundedCornerShape(100.dp),
                    contentPadding = PaddingValues(horizontal = 13.dp),
                ) {
                    Text(text = "随机生成", fontSize = 12.sp, fontWeight = FontWeight(400))
                }
                Row(
                    modifier = Modifier
                        .padding(end = 12.dp, bottom = 12.dp)
                        .align(Alignment.BottomEnd)
                        .height(24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The counter switches to its warning color once length reaches maxLength.
                    // With maxLength 100, a length of 99 uses the secondary color and 100 or more
                    // uses the warning color.
                    Text(
                        text = "${text.length}/${viewModel.maxLength}",
                        style = TextStyle(
                            color = if(text.length >= viewModel.maxLength) Color(0xFFFB6A3C)
                            else TextSecondary_75787E,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400)
                        )
                    )

                    Spacer(modifier = Modifier.width(16.dp))
                    // Disabled while the text is empty. It writes null directly, which gives the
                    // same stored result as saveInputValue(..., "").
                    Button(
                        onClick = {

                            rp.updateInputValue(node.appId, false, viewModel.nodeKey, null)
                        },
                        modifier = Modifier.size(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White.copy(0.06f),
                            contentColor = TextNextEmphasis_C9CDD4,
                            disabledContainerColor = Color.White.copy(0.06f),
                            disabledContentColor = Color.White.copy(0.06f)
                        ),
                        enabled = text.isNotEmpty(),
                        shape = CircleShape,
                        contentPadding = PaddingValues(0.dp),
                    ) {

                        // Its contentDescription gives screen readers a label for this icon-only
                        // button.
                        Icon(
                            modifier = Modifier.size(14.dp),
                            contentDescription = "清除",
                            painter = painterResource(R.mipmap.ic_delete),
                        )
                    }

                }
            } else {
                Text(
                    text = "${text.length}/${viewModel.maxLength}",
                    modifier = Modifier
                        .padding(start = 12.dp, bottom = 12.dp)
                        .align(Alignment.BottomStart),
                    style = TextStyle(
                        color = if(text.length >= viewModel.maxLength) Color(0xFFFB6A3C)
                        else TextSecondary_75787E,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400)
                    )
                )
                // Clears through saveInputValue with "", which stores null and so returns text to
                // "" on the next emission. It is disabled while the text is already empty.
                Button(
                    modifier = Modifier
                        .padding(end = 12.dp, bottom = 12.dp)
                        .align(Alignment.BottomEnd)
                        .size(22.dp),
                    onClick = {
                        saveInputValue(rp,viewModel, node, "")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White.copy(0.06f),
                        disabledContainerColor = Color.White.copy(0.06f)
                    ),
                    enabled = text.isNotEmpty(),
                    shape = RoundedCornerShape(6.dp),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The icon tint follows the text: the auxiliary color when the text is empty
                    // and the button disabled, the important color otherwise.
                    AsyncImage(
                        model = R.mipmap.ic_delete,
                        contentDescription = "",
                        modifier = Modifier.size(14.dp),
                        colorFilter = ColorFilter.tint(
                            if (text.isEmpty()) {
                                TextAuxiliary_75787E
                            } else {
                                TextImportant_F7F8FA
                            }
                        )
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The error row and the fallback spacer are both 20.dp tall, so showing or hiding an error
        // does not change the card's height or move the content below it.
        uiError?.let {
            Box(modifier = Modifier.height(20.dp)) {
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = it.message,
                    style = TextStyle(
                        color = Color(0xFFD3433E),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400)
                    ),
                    textAlign = TextAlign.Start
                )
            }
        } ?: run {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

// An empty input is stored as null.
internal fun saveInputValue(rp: ComfyuiRp, viewModel: TextInputViewModel, node: InNode, text: String) {
    val value = text.takeIf { it.isNotEmpty() }
    // Every edit, the random-layout action and the square clear button pass through here. The node
    // is addressed by node.appId and viewModel.nodeKey, the same key that the card uses to read
    // the value back.
    rp.updateInputValue(node.appId, false, viewModel.nodeKey, value)
}
