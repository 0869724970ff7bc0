/*
 * Shows a disclaimer as a dark bottom sheet: a background image, a header with a close icon, a
 * scrolling body of bullet-styled terms that ends with two policy links, and a row with a reject
 * button and an approve button. The approve button stays disabled for a three-second countdown
 * that starts when the sheet content is composed. The close icon and the reject button both go to
 * onReject, and dismissing the sheet goes to onDismiss. The first overload adapts an AigcInputItf
 * to these three callbacks.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.Top
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.BottomCenter
import androidx.compose.ui.Alignment.Companion.CenterEnd
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.GradientButton
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcInputItf
import com.selretix.chanjing.ui.navigation.comfyui.components.DarkBottomSheetScaffold
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.lib_base.environment.EnvironmentManager
import kotlinx.coroutines.delay
import unnamed.addSpacerWidth
import unnamed.clipRounded

/**
 * This overload sends approve to the interface's onSubmit and reject to its onReset, but its
 * onDismiss defaults to a no-op. Dismissing the sheet here therefore does not call onReset.
 */
@Composable
fun AiWarnDialog(
    itf: AigcInputItf,
    isShowing: Boolean = true,
    onDismiss: () -> Unit = { ->
    },
) = AiWarnDialog(isShowing, itf::onSubmit, itf::onReset, onDismiss)


/**
 * onDismiss defaults to onReject, so dismissing the sheet counts as a rejection unless the caller
 * passes something else. Kotlin lets a default refer to an earlier parameter. The close icon and
 * the reject button call onReject directly and never onDismiss, so the paths differ only when
 * onDismiss is overridden. onApprove is reachable only through the gradient button once the
 * countdown has finished. isShowing is passed straight to the scaffold's visible flag.
 */
@Composable
fun AiWarnDialog(
    isShowing: Boolean,
    onApprove: () -> Unit,
    onReject: () -> Unit,
    onDismiss: () -> Unit = onReject,
) {
    val shape = RoundedCornerShape(
        topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp,
    )

    DarkBottomSheetScaffold(
        visible = isShowing,
        onDismissRequest = onDismiss,
        sheetHeight = 400.dp,
        shape = shape,
    ) {
        val scrollState = rememberScrollState()

        // The count is remembered inside the sheet content. It is read for both the approve
        // button's label and its enabled flag, so each decrement recomposes that button.
        val countDownTime = remember { mutableIntStateOf(3) }
        // The effect is keyed on Unit, so recompositions do not restart it. It is cancelled if
        // this content leaves composition. Trace: the count goes 3, then 2 after about one second,
        // then 1, then 0, and the loop then ends. Approval unlocks about three seconds after the
        // content appears.
        LaunchedEffect(Unit) {
            while (countDownTime.intValue > 0) {
                delay(1000) // 延迟一秒
                countDownTime.intValue -= 1 // 更新倒计时数字
            }
        }

        Box(
            Modifier
                .fillMaxWidth()
                .height(444.dp)
        ) {
            // background image resource
            LazyImage(
                R.mipmap.bg_ai_warn_dialog,
                modifier = Modifier.fillMaxSize(),
                scale = ContentScale.FillBounds,
            )

            // The header is 52dp and the button row is 72dp, and the weighted body gets the height
            // in between. navigationBarsPadding lifts the whole column, button row included, above
            // the system navigation bar.
            Column(
                Modifier
                    .align(BottomCenter)
                    .fillMaxSize()
                    .navigationBarsPadding(),
                verticalArrangement = Top,
                horizontalAlignment = CenterHorizontally,
            ) {
                Box(
                    Modifier
                        .height(52.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 0.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "免责声明",
                        style = TextStyle(
                            color = Color(0xFFF7F8FA),
                            fontSize = 18.sp,
                            fontWeight = FontWeight(500),
                        ),
                    )

                    // The tap goes to onReject, not onDismiss. With a custom onDismiss, closing
                    // via this icon and dismissing the sheet therefore do different things.
                    LazyImage(
                        R.drawable.icon_close_18_18,
                        modifier = Modifier
                            .size(20.dp)
                            .align(CenterEnd)
                            .clickable {
                                onReject()
                            },
                        colorFilter = ColorFilter.tint(textImportant_F7F8FA),
                    )
                }

                // weight(1f, true) gives this box exactly the height left after the header and the
                // button row. verticalScroll is applied before padding, so the 16dp padding
                // scrolls together with the text. Long terms scroll inside this slot instead of
                // pushing the buttons off the sheet.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f, true)
                        .verticalScroll(scrollState)
                        .padding(16.dp),
                    contentAlignment = TopStart,
                ) {
                    // Every pushStyle or pushLink needs a matching pop, and pop always closes the
                    // most recently opened range. A missing or extra pop would shift later bullets
                    // or links into the wrong paragraph or span. Each paragraph's text ends with a
                    // newline before its range is closed.
                    val annotatedString = buildAnnotatedString {
                        pushStyle(
                            ParagraphStyle()
                        )
                        append("本声明将帮助您更好的在【星帆】平台（下称'本平台'）使用相关工具上传和管理您的作品。您若上传作品，即视为您已充分知悉并充分接受以下内容：\n")
                        pop()

                        // firstLine 0.sp keeps the bullet at the left margin. restLine 8.sp
                        // indents the wrapped lines of the same bullet, so they sit to the right
                        // of the bullet's column.
                        pushStyle(ParagraphStyle(textIndent = TextIndent(firstLine = 0.sp, restLine = 8.sp)))
                        append("• ")
                        append("您作为使用者在本平台上传、发布的作品，应具有独立、完整的知识产权，不得侵犯他人知识产权等任何权利。\n")
                        pop()

                        pushStyle(ParagraphStyle(textIndent = TextIndent(firstLine = 0.sp, restLine = 8.sp)))
                        append("• ")
                        append("您在使用本平台及上传、发布作品时，应当自觉遵守国家法律、法规，遵守公共秩序，尊重社会公德、社会主义制度、国家利益、公民合法权益、道德风尚和信息真实性等要求。如有违反，一经本平台发现将根据违规程度采取包括但不限于删除、下架、禁止发布内容、封禁账号等处理方式。如造成恶劣影响或涉嫌违法犯罪的，本平台将有权向有关管理机关或公安机关提交相关内容，并配合进行调查。\n")
                        pop()

                        pushStyle(ParagraphStyle(textIndent = TextIndent(firstLine = 0.sp, restLine = 8.sp)))
                        append("• ")
                        append("若您在使用本平台相关AI产品或服务过程中上传、提供、输入自身形象、声音、肖像、姓名、文字、音频、视频、图片等涉及个人身份或可识别您个人的信息（以下统称“个人形象信息”），即视为您已明确知悉并同意授予本平台在合理、合法范围内使用该等个人形象信息用于实现服务功能、优化产品效果、符合用户协议及隐私政策的目的。本平台将依法依规处理和保护您的个人形象信息，但因您未获得必要授权或许可而产生的任何争议、责任或损失，均由您个人承担。\n")
                        pop()

                        pushStyle(ParagraphStyle(textIndent = TextIndent(firstLine = 0.sp, restLine = 8.sp)))
                        append("• ")
                        append("若您上传的作品及作品中的素材（包括但不限于创意、文本、肖像、音频、图片、视频等）侵犯了任何第三方权利，本平台均有权在收到相关侵权投诉后对该被投诉的作品或用户账号依据相应规则，采取包括但不限于下架、警告、封禁账号等处理方式。\n")
                        pop()

                        pushStyle(ParagraphStyle(textIndent = TextIndent(firstLine = 0.sp, restLine = 8.sp)))
                        append("• ")
                        append("请勿使用我们的服务克隆或生成任何侵犯版权、违反道德伦理、或违反中华人民共和国法律法规的内容。我们生成的所有内容均带有详细日志，自动/人工复审，以及可溯源的隐形视频/音频水印，若发现您违反了相关规则，我们保留终止您的服务并上报公安机关等机构的权利。\n")
                        pop()

                        // This last paragraph stays open across the intro text, both links and the
                        // separators. It is closed only by the final pop.
                        pushStyle(ParagraphStyle())

                        append("更多信息请参阅")
                        // pushLink makes the text appended until the matching pop clickable. By
                        // default, Text opens a LinkAnnotation.Url through the platform URI
                        // handler. The URL is read from EnvironmentManager each time this string
                        // is built.
                        pushLink(
                            LinkAnnotation.Url(
                                EnvironmentManager.serviceAgreementUrl
                            )
                        )
                        withStyle(SpanStyle(color = Color(0xFF1E88E5), textDecoration = TextDecoration.Underline)) {
                            append("《用户协议》")
                        }
                        // withStyle has already popped its own span, so this pop closes the link.
                        // The following separator is therefore plain text.
                        pop()
                        append("、")
                        pushLink(
                            LinkAnnotation.Url(
                                EnvironmentManager.privacyAgreementUrl
                            )
                        )
                        withStyle(SpanStyle(color = Color(0xFF1E88E5), textDecoration = TextDecoration.Underline)) {
                            append("《隐私协议》")
                        }
                        pop()
                        append("。")


                        // Closes the paragraph opened before the links, leaving the builder with
                        // no open ranges.
                        pop()
                    }

                    // The gray color and size here apply to the whole string. The link spans
                    // override only the color and add an underline on their own ranges.
                    Text(
                        text = annotatedString,
                        style = TextStyle(
                            color = Color(0xFFC9CDD4),
                            fontSize = 15.sp,
                            fontWeight = FontWeight(400),
                        ),
                    )
                }

                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(72.dp)
                        .padding(horizontal = 12.dp, vertical = 0.dp),
                    verticalAlignment = CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The reject button has a fixed 100 by 48dp size and uses a translucent white
                    // container, unlike the gradient approve button. It is never disabled, so
                    // rejection is possible during the countdown.
                    Button(
                        onClick = onReject,
                        modifier = Modifier
                            .size(100.dp, 48.dp)
                            .clipRounded(8f),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xffffffff).copy(alpha = 0.06f),
                            contentColor = Color(0xFFF7F8FA)
                        ),
                        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                    ) {
                        rejectLabelContent()
                    }
                    addSpacerWidth(10f)
                    // Row measures unweighted children in order. fillMaxWidth therefore takes only
                    // the width left after the 100dp button and the spacer. While the count is
                    // above zero, the label carries the remaining seconds, for example "(2)", and
                    // the button is disabled. At zero the number disappears and onApprove becomes
                    // clickable.
                    GradientButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        text = if (countDownTime.intValue > 0) "我已阅读并同意协议 (${countDownTime.intValue})" else "我已阅读并同意协议",
                        onClick = onApprove,
                        enabled = countDownTime.intValue <= 0,
                    )
                }
            }
        }
    }
}

/** The reject button's label. */
@Composable
private fun rejectLabelContent() {
    Text(text = "不同意", fontSize = 16.sp, color = Color(0xFFF7F8FA))
}
