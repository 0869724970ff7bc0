/*
 * Shows a link-entry panel: the user types or pastes a video link and confirms it, and the panel
 * reports an exposure event when it first appears. HotFollowLinkParseDialog owns the text state,
 * and renderInputField draws the hint behind the field through the text field's decorationBox. The
 * input starts from check.initialLink. The paste/clear button and the confirm button both read
 * that same state. Closing and confirming are passed back to the caller through onClose and
 * onConfirm, so the caller decides whether the panel is dismissed.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.解析链接弹窗曝光
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.TextAuxiliary_75787E
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA

@Composable
fun HotFollowLinkParseDialog(
    check: com.selretix.chanjing.nav.HotFollowLinkParseCheck,
    onClose: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // The state is keyed on check.initialLink, so a new check with a different initial link resets
    // the text. Recompositions with the same link keep whatever the user has typed.
    var input by remember(check.initialLink) { mutableStateOf(check.initialLink) }
    // Trimming before the blank test gives the same result as isNotBlank alone. Input of "   "
    // disables confirm, while " a " enables it.
    val canConfirm = input.trim().isNotBlank()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // The Unit key makes the event fire once each time the panel enters composition. Later edits
    // and recompositions do not fire it again.
    LaunchedEffect(Unit) {
        reportEvent(解析链接弹窗曝光)
    }

    // Only the top corners are rounded and the background fills the full width, so the bottom edge
    // stays square.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(Background_171B22),
        contentAlignment = Alignment.TopStart,
    ) {
        // A tap on an empty part of the column clears focus, which lets the user dismiss the
        // keyboard. navigationBarsPadding keeps the buttons above the system navigation bar.
        Column(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .pointerInput(Unit) {
                        detectTapGestures {
                            focusManager.clearFocus()
                        }
                    }
                    .navigationBarsPadding()
                    .padding(horizontal = 14.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The title and the close button share this 48dp box. The title is centred and the
            // button is aligned to the end edge, so the title stays centred whether or not the
            // button is there.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "请输入视频链接",
                    style =
                        TextStyle(
                            color = TextImportant_F7F8FA,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                )

                // onClose goes through rememberThrottleClick instead of being passed straight to
                // the IconButton.
                val onCloseThrottled = com.selretix.chanjing.ui.common.ext.rememberThrottleClick(
                    onClick = onClose,
                )

                IconButton(
                    onClick = onCloseThrottled,
                    modifier =
                        Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 6.dp)
                            .size(40.dp),
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "关闭",
                        tint = TextImportant_F7F8FA,
                    )
                }
            }

            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White.copy(alpha = 0.06f))
                        .padding(12.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The field grows from 120dp to 240dp. Its 38dp bottom padding clears the 28dp
                // paste/clear button drawn at the bottom end of the same padded box, leaving a
                // 10dp gap, so the text never runs under the button. The line height equals the
                // font size, matching the hint in renderInputField so the two line up.
                BasicTextField(
                    value = input,
                    onValueChange = {
                        input = it
                    },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .heightIn(min = 120.dp, max = 240.dp)
                            .padding(bottom = 38.dp),
                    textStyle =
                        TextStyle(
                            color = TextImportant_F7F8FA,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 15.sp,
                        ),
                    cursorBrush = SolidColor(TextImportant_F7F8FA),
                    decorationBox = { innerTextField ->
                        renderInputField(
                            check = check,
                            input = input,
                            innerTextField = innerTextField,
                        )
                    },
                )

                // Focus is cleared before the text changes. The clipboard path uses safe calls
                // throughout, so a missing service or a null primary clip falls back to an empty
                // string. Pasted text is trimmed, so a clip of "  link \n" becomes "link".
                Box(
                    modifier =
                        Modifier
                            .align(Alignment.BottomEnd)
                            .size(
                                width = 70.dp,
                                height = 28.dp,
                            )
                            .clip(RoundedCornerShape(6.dp))
                            .background(Color.White.copy(alpha = 0.06f))
                            .throttleClickable(
                                onClick = {
                                    focusManager.clearFocus()
                                    // Pastes from the clipboard when empty, otherwise clears the input.
                                    val text =
                                        if (input.isBlank()) {
                                            (context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager)
                                                ?.primaryClip
                                                ?.getItemAt(0)
                                                ?.coerceToText(context)
                                                ?.toString()
                                                ?.trim()
                                                ?: ""
                                        } else {
                                            ""
                                        }
                                    input = text
                                },
                            ),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The icon, the label and the click branch all test input.isBlank().
                        // Because of this, the button always shows the action it will perform, and
                        // whitespace-only input counts as empty and offers paste.
                        Image(
                            painter = painterResource(if (input.isBlank()) R.drawable.hotfollow_btn_paste else R.drawable.hotfollow_btn_clear),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            colorFilter = ColorFilter.tint(TextImportant_F7F8FA),
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = if (input.isBlank()) "粘贴" else "清空",
                            style =
                                TextStyle(
                                    color = TextImportant_F7F8FA,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal,
                                ),
                        )
                    }
                }
            }

            // onConfirm receives input exactly as typed, including any surrounding whitespace.
            // Only the enabled check uses the trimmed value.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    onConfirm(input)
                },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 12.dp),
                enabled = canConfirm,
                shape = RoundedCornerShape(10.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = TextImportant_F7F8FA,
                        contentColor = Background_080C14,
                        disabledContainerColor = TextImportant_F7F8FA.copy(alpha = 0.5f),
                        disabledContentColor = Background_080C14.copy(alpha = 0.5f),
                    ),
            ) {
                // While canConfirm is false, the disabled colours apply the same colours at half
                // alpha.
                Text(text = "开始转码")
            }
        }
    }
}

/**
 * Draws the decoration for BasicTextField. It stacks check.hint under the editable text in one
 * top-start Box, so the hint sits where the first typed character would appear.
 */
@Composable
private fun renderInputField(
    check: com.selretix.chanjing.nav.HotFollowLinkParseCheck,
    input: String,
    innerTextField: @Composable () -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // Whitespace-only input still counts as blank here, so the hint remains visible behind
        // typed spaces.
        if (input.isBlank()) {
            Text(
                text = check.hint,
                style =
                    TextStyle(
                        color = TextAuxiliary_75787E,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 15.sp,
                    ),
            )
        }
        // innerTextField is called once on every path. That call is what places the editable text
        // and cursor, so leaving it out would make the field uneditable.
        innerTextField()
    }
}
