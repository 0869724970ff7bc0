/*
 * Two ways of showing the same face-photo guide: TipImageDialog puts the content in a white bottom
 * sheet that parent state shows or hides, and TipImageInstructionDialog shows it as a navigation
 * destination. Both use TipImageInstructionContent, which draws a background image, a close icon,
 * a good example, four bad examples and a confirm button, and reports only through its two
 * callbacks. In the navigation form, confirming posts AigcAvatarInstructionConfirmed on the result
 * event bus under the check's resultKey and then goes back. Closing only goes back.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation3.runtime.result.LocalResultEventBus

import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.nav.AigcAvatarInstructionCheck
import com.selretix.chanjing.nav.AigcAvatarInstructionConfirmed
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.comfyui.components.DarkBottomSheetScaffold

/**
 * The sheet gets visible, onDismiss and modifier by position, so they must follow the scaffold's
 * parameter order. The content gets onConfirm for both of its callbacks, so the close icon and the
 * button inside the sheet both call onConfirm. Only the sheet's own dismissal reaches onDismiss.
 */
@Composable
fun TipImageDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit = {},
    visible: Boolean,
) {
    DarkBottomSheetScaffold(
        visible,
        onDismiss,
        modifier,
        351.dp,
        containerColor = Color.White,
        content = {  // 传入自定义弹窗内容
            TipImageInstructionContent(
                onDismiss = onConfirm,
                onConfirm = onConfirm,
            )
        }
    )
}

/**
 * The Box stacks its children in order: background image, then close icon, then the Column. The
 * Column is drawn over the 240dp background, and its text starts on top of that image rather than
 * below it.
 */
@Composable
internal fun TipImageInstructionContent(modifier: Modifier = Modifier, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White),
        contentAlignment = Alignment.TopCenter // 背景图顶部居中
    ) {
        // 顶部背景图
        LazyImage(
            model = R.mipmap.bg_tip_image_dialog,
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp),
        )

        // 关闭按钮
        LazyImage(
            model = R.mipmap.chanjing_login_close_ic,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 12.dp)
                .size(48.dp)
                .padding(14.dp)
                .throttleClickable { onDismiss() },
        )

        // 主要内容从顶部开始
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 12dp spacer and the 48dp title box give the title the same band, from 12dp to
            // 60dp, as the close icon's 12dp top padding plus its 48dp size. This keeps the title
            // level with the icon.
            Spacer(Modifier.height(12.dp))
            // 标题区域高度48
            Box(
                modifier = Modifier.height(48.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "选择一张正脸清晰照片",
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W500,
                        color = Color(0xFF1D2129)
                    ),
                    textAlign = TextAlign.Center
                )
            }
            Spacer(Modifier.height(16.dp))
            // 正确示例图片，尺寸104
            LazyImage(
                model = R.mipmap.ic_tip_image_sample,
                modifier = Modifier.size(104.dp),
            )
            // The 40dp gaps above the bad-example header and below the row are part of the fixed
            // vertical rhythm. Changing them shifts the content against the 240dp background
            // image.
            Spacer(Modifier.height(40.dp))
            // "错误示例"标题区域高度36
            Box(
                modifier = Modifier.height(36.dp),
                contentAlignment = Alignment.Center
            ) {
                // The 36sp line height matches the 36dp box around it, so the single line fills
                // the box.
                Text(
                    text = "错误示例",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        color = Color(0xFF1D2129),
                        lineHeight = 36.sp,
                    ),
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(Modifier.height(12.dp))

            // The padding comes before fillMaxWidth, so the row spans the full width minus 32.95dp
            // on each side. Absolute.SpaceBetween puts the first and last items on those edges and
            // splits the leftover space evenly between the four items. It keeps this left-to-right
            // order even in a right-to-left layout.
            Row(
                modifier = Modifier
                    .padding(horizontal = 32.95.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Each pair links an error-sample drawable to the caption shown under it. Adding
                // or removing a pair changes the spacing, because SpaceBetween spreads whatever
                // items are present.
                val items = listOf(
                    R.mipmap.tip_image_err_sample_1 to "挡住嘴巴",
                    R.mipmap.tip_image_err_sample_2 to "拍侧脸",
                    R.mipmap.tip_image_err_sample_3 to "有遮挡",
                    R.mipmap.tip_image_err_sample_4 to "多人出境",
                )

                items.forEach { (iconRes, label) ->
                    Column(
                        modifier = Modifier.wrapContentSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        LazyImage(
                            model = iconRes,
                            modifier = Modifier.size(56.dp),
                        )
                        // The 6dp gap separates each 56dp thumbnail from its caption. Every column
                        // is only as wide as its widest child.
                        Spacer(Modifier.height(6.dp))
                        Text(
                            text = label,
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W500,
                                color = Color(0xFF1D2129),
                            ),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // The button has a fixed 355dp by 48dp size and is not tied to the screen width. Zero
            // content padding stops the default button padding from shrinking the label area
            // inside that box.
            Spacer(Modifier.height(40.dp))
            // 确定按钮
            Button(
                onClick = rememberThrottleClick(onClick = onConfirm),
                modifier = Modifier
                    .size(355.dp, 48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF1D2129),
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(
                    "确定", style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500
                    )
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Results are delivered through the event bus, not through a return value. A caller waiting on
 * check.resultKey gets AigcAvatarInstructionConfirmed only when the user taps the button, and gets
 * nothing when the user leaves through the close icon.
 */
@Composable
fun TipImageInstructionDialog(check: AigcAvatarInstructionCheck) {
    // navigator and eventBus come from composition locals. Both remembered callbacks use them as
    // keys, so a new navigator or bus gives new lambdas rather than stale captures.
    val navigator: Navigator = localNavController.current
    // navigationBarsPadding is applied to the whole content, so the confirm button stays above the
    // system navigation bar.
    val eventBus = LocalResultEventBus.current
    TipImageInstructionContent(
        modifier = Modifier
            .navigationBarsPadding(),
        onDismiss = remember(navigator) { { navigator.goBack(); Unit } },
        // 回传检查结果后返回
        onConfirm = remember(eventBus, check, navigator) {
            {
                // The confirmation is posted under the check's key before popping, so it reaches
                // the listener before this entry leaves the back stack.
                eventBus.sendResult<AigcAvatarInstructionConfirmed>(check.resultKey, AigcAvatarInstructionConfirmed)
                navigator.goBack()
            }
        }
    )
}
