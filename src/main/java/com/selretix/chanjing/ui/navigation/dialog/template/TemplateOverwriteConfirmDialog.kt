/*
 * Shows a confirmation dialog warning that applying a template will overwrite the current scene's
 * content, and passes the user's choice to an externally assigned state holder. The base dialog
 * class receives its window settings from configureDialog and its Compose UI from
 * setComposeContent, which renders MainUI. The two buttons call onCancel or onConfirm on
 * stateHolder. If stateHolder has not been assigned by the time of a tap, the safe call skips it
 * and the button does nothing.
 */
package com.selretix.chanjing.ui.navigation.dialog.template

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.dialog.BaseCenterScreenComposeDialog
import com.selretix.chanjing.ui.dialog.DialogConfig
import com.selretix.chanjing.utils.extension.dpToPx

import unnamed.RoundedGradientDrawer
import unnamed.TemplateOverwriteConfirmStateHolder

class TemplateOverwriteConfirmDialog : BaseCenterScreenComposeDialog() {

    /**
     * Starts as null and must be set by the caller before the dialog is shown. Both button
     * handlers read it at tap time, so assigning it later also works.
     */
    var stateHolder: TemplateOverwriteConfirmStateHolder? = null

    /**
     * Builds a centered card holding a warning text and two equal-width buttons. The only actions
     * in it are the two throttled button clicks.
     */
    @Composable
    private fun MainUI() {
        // Fills the whole dialog window and centers the card in it. Because this box consumes taps
        // with no ripple, taps on the empty area around the card do nothing.
        Box(
            modifier = Modifier.fillMaxSize().clickable(interactionSource = null, indication = null) {
                // 拦截点击，避免穿透到下层
            },
            contentAlignment = Alignment.Center,
        ) {
            // Height wraps the column, so the card is only as tall as the text plus the spacers
            // and buttons, not the 400dp window. Clip comes before background, so the dark fill
            // and the image both get the 16dp corners.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .clickable(interactionSource = null, indication = null) {
                        // 阻止点击事件向外传递
                    }
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFF202124)),
                contentAlignment = Alignment.TopStart,
            ) {
                // 背景图
                Image(
                    painter = painterResource(id = R.drawable.shape_template_overwrite_dialog_bg),
                    contentDescription = "弹窗背景",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                )

                // The 20dp horizontal padding keeps the text and buttons inset from the card
                // edges. The background image does not pad.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The vertical layout is 24dp top, then the text height, then 20dp gap, 40dp
                    // button row and 24dp bottom. That is 108dp plus however many 24sp text lines
                    // the warning wraps to.
                    Spacer(modifier = Modifier.height(24.dp))

                    // 标题
                    Text(
                        text = "应用模板会覆盖当前场景中的画面、脚本文案、字幕、特效、音效等内容",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // Both buttons have weight 1f, so they split the row width left after the 12dp
                    // spacer. For example, a 300dp row gives each button 144dp.
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .height(40.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // 先不用了按钮
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .clip(RoundedCornerShape(100.dp))
                                .background(Color(0x0FFFFFFF))
                                .throttleClickable(onClick = {
                                    stateHolder?.onCancel()
                                }),
                            contentAlignment = Alignment.Center
                        ) {
                            // With lineHeight equal to fontSize, the label takes a single 14sp
                            // line, which is centered in the 40dp-high button.
                            Text(
                                text = "先不用了",
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 14.sp,
                            )
                        }
                        // The only gap between the buttons, and it is subtracted before the
                        // weights divide the width.
                        Spacer(modifier = Modifier.width(12.dp))

                        // 确定按钮
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .clip(RoundedCornerShape(100.dp))
                                .drawBehind(RoundedGradientDrawer(100f, true))
                                .throttleClickable(onClick = {
                                    stateHolder?.onConfirm()
                                }),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "确定",
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 14.sp,
                            )
                        }
                    }

                    // Matches the 24dp top spacer, so the content sits with equal margins above
                    // and below.
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }

    /**
     * The base class supplies the ComposeView, and setContent installs MainUI as its content.
     */
    override fun setComposeContent(view: ComposeView) {
        view.setContent {
            MainUI()
        }
    }

    /**
     * Width follows the parent and height is fixed at 400dp converted to pixels. The card inside
     * is smaller and centered, and the outer box covers the rest. Both cancel flags are set to
     * false.
     */
    override fun configureDialog(config: DialogConfig) {
        config.width = ViewGroup.LayoutParams.MATCH_PARENT
        config.height = 400.dpToPx()
        config.cancellable = false
        config.canceledOnTouchOutside = false
    }
}
