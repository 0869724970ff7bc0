package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.GradientButton
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.lib_base.environment.EnvironmentManager
import kotlinx.coroutines.delay
import unnamed.CommonUtils

@Composable
private fun renderComplianceSheet(
    itf: AppScreenItf,
    rp: ComfyuiRp
) {
    // Starts at 5 on every entry into composition, because remember is dropped when the sheet
    // leaves. Reopening the sheet restarts the wait from 5.
    val seconds = remember { mutableIntStateOf(5) } // 倒计时秒数
    // Keyed on Unit, so it runs once per entry and is cancelled when the sheet leaves composition.
    // From 5, five one-second ticks reach 0 after about 5 s, and the loop stops there.
    LaunchedEffect(Unit) { // 组合进入时启动倒计时
        while (seconds.intValue > 0) {
            delay(1000L)
            seconds.intValue -= 1
        }
    }
    // The fixed 444dp height bounds the sheet. The header and button row sizes below are taken
    // from it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(444.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the background to the full 444dp box, whatever the image's aspect
        // ratio.
        LazyImage(
            model = R.mipmap.icon_compliance_sheet_top_bg,
            scale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )
        // navigationBarsPadding keeps the button row above the system navigation bar.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxSize().navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "免责声明",
                    style = TextStyle(
                        color = Color(0xFFF7F8FA),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W500
                    )
                )
                // Closing only returns to NORMAL. It reports neither agree nor disagree, unlike
                // the two buttons below.
                LazyImage(
                    model = R.mipmap.icon_split_line_del,
                    modifier = Modifier
                        .size(size = 20.dp)
                        .align(Alignment.CenterEnd)
                        .clickable { itf.switchScreenState(state = AppScreenState.NORMAL) },
                )
            }
            // weight(1f) gives this box the height left after the 52dp header and the 72dp button
            // row: 444 - 52 - 72 = 320dp, minus the navigation bar inset. Long text then scrolls
            // instead of pushing the buttons off the sheet. Scroll comes before padding, so the
            // 16dp padding scrolls with the text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f)
                    .verticalScroll(state = rememberScrollState())
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = ParagraphStyle()) {
                            append("本声明将帮助您更好的在【蟾镜】平台（下称'本平台'）使用相关工具上传和管理您的作品。您若上传作品，即视为您已充分知悉并充分接受以下内容：\n")
                        }
                        // The first line, which carries the bullet, starts at 0. Wrapped lines
                        // start 8sp in.
                        withStyle(
                            style = ParagraphStyle(
                                textIndent = TextIndent(firstLine = 0.sp, restLine = 8.sp)
                            )
                        ) {
                            append("• ")
                            append("您作为使用者在本平台上传、发布的作品，应具有独立、完整的知识产权，不得侵犯他人知识产权等任何权利。\n")
                        }
                        withStyle(
                            style = ParagraphStyle(
                                textIndent = TextIndent(firstLine = 0.sp, restLine = 8.sp)
                            )
                        ) {
                            append("• ")
                            append("您在使用本平台及上传、发布作品时，应当自觉遵守国家法律、法规，遵守公共秩序，尊重社会公德、社会主义制度、国家利益、公民合法权益、道德风尚和信息真实性等要求。如有违反，一经本平台发现将根据违规程度采取包括但不限于删除、下架、禁止发布内容、封禁账号等处理方式。如造成恶劣影响或涉嫌违法犯罪的，本平台将有权向有关管理机关或公安机关提交相关内容，并配合进行调查。\n")
                        }
                        withStyle(
                            style = ParagraphStyle(
                                textIndent = TextIndent(firstLine = 0.sp, restLine = 8.sp)
                            )
                        ) {
                            append("• ")
                            append("若您在使用本平台相关AI产品或服务过程中上传、提供、输入自身形象、声音、肖像、姓名、文字、音频、视频、图片等涉及个人身份或可识别您个人的信息（以下统称“个人形象信息”），即视为您已明确知悉并同意授予本平台在合理、合法范围内使用该等个人形象信息用于实现服务功能、优化产品效果、符合用户协议及隐私政策的目的。本平台将依法依规处理和保护您的个人形象信息，但因您未获得必要授权或许可而产生的任何争议、责任或损失，均由您个人承担。\n")
                        }
                        withStyle(
                            style = ParagraphStyle(
                                textIndent = TextIndent(firstLine = 0.sp, restLine = 8.sp)
                            )
                        ) {
                            append("• ")
                            append("若您上传的作品及作品中的素材（包括但不限于创意、文本、肖像、音频、图片、视频等）侵犯了任何第三方权利，本平台均有权在收到相关侵权投诉后对该被投诉的作品或用户账号依据相应规则，采取包括但不限于下架、警告、封禁账号等处理方式。\n")
                        }
                        withStyle(
                            style = ParagraphStyle(
                                textIndent = TextIndent(
                                    firstLine = 0.sp,
                                    restLine = 8.sp
                                )
                            )
                        ) {
                            append("• ")
                            append("请勿使用我们的服务克隆或生成任何侵犯版权、违反道德伦理、或违反中华人民共和国法律法规的内容。我们生成的所有内容均带有详细日志，自动/人工复审，以及可溯源的隐形视频/音频水印，若发现您违反了相关规则，我们保留终止您的服务并上报公安机关等机构的权利。\n")
                        }
                        withStyle(style = ParagraphStyle()) {
                            append("更多信息请参阅")
                            // Tapping either link opens its URL through the platform URI handler.
                            // The URLs are read from EnvironmentManager on each composition.
                            withLink(
                                link = LinkAnnotation.Url(
                                    url = EnvironmentManager.serviceAgreementUrl,
                                )
                            ) {
                                withStyle(
                                    style = SpanStyle(
                                        color = Color(0xFF1E88E5),
                                        textDecoration = TextDecoration.Underline
                                    )
                                ) {
                                    append("《用户协议》")
                                }
                            }
                            append("、")
                            withLink(
                                link = LinkAnnotation.Url(
                                    url = EnvironmentManager.privacyAgreementUrl,
                                )
                            ) {
                                withStyle(
                                    style = SpanStyle(
                                        color = Color(0xFF1E88E5),
                                        textDecoration = TextDecoration.Underline
                                    )
                                ) {
                                    append("《隐私协议》")
                                }
                            }
                            append("。")
                        }
                    },
                    style = TextStyle(
                        color = Color(0xFFC9CDD4),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W400
                    )
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Disagree goes through itf.onRetry with false, while agree goes through
                // rp.refresh with true. The two choices reach different receivers.
                Button(
                    onClick = { itf.onRetry(complianceSheetAgree = false) },
                    modifier = Modifier
                        .size(width = 100.dp, height = 48.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White.copy(alpha = 0.06f),
                        contentColor = Color(0xFFF7F8FA)
                    ),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
                ) {
                    Text("不同意")
                }
                // The disagree button is fixed at 100dp and this spacer adds 10dp. fillMaxWidth on
                // the gradient button then takes the rest of the row.
                CommonUtils.addSpacerWidth(dpSize = 10f)
                val onReadClick: () -> Unit = { rp.refresh(complianceSheetAgree = true) }
                // Recomputed on each tick. It shows "(5)" down to "(1)", then drops the count once
                // seconds reaches 0.
                val text = if (seconds.intValue > 0) {
                    "我已阅读并同意协议 (${seconds.intValue})"
                } else {
                    "我已阅读并同意协议"
                }
                // Agree stays disabled until the countdown ends. Accepting is never possible
                // within the first 5 seconds after the sheet appears.
                GradientButton(
                    text = text,
                    onClick = onReadClick,
                    enabled = seconds.intValue <= 0,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                )
            }
        }
    }
}
