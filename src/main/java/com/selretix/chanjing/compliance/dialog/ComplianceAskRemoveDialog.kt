package com.selretix.chanjing.compliance.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.dialog.BaseCenterScreenComposeDialog
import com.selretix.chanjing.ui.dialog.DialogConfig
import com.selretix.chanjing.utils.extension.dpToPx

/**
 * 合规标识询问: asks whether AI-generated content is copied / downloaded without its AI label.
 * btnCallback gets true for "without the label" and false for "keep the label"; the close icon
 * dismisses without calling it.
 */
class ComplianceAskRemoveDialog : BaseCenterScreenComposeDialog() {

    enum class TextType { COPY, DOWNLOAD }

    var textType: TextType = TextType.DOWNLOAD

    var btnCallback: ((removeLabel: Boolean) -> Unit)? = null

    override fun setComposeContent(view: ComposeView) {
        val action = if (textType == TextType.COPY) "复制" else "下载"
        view.setContent {
            Box(
                contentAlignment = Alignment.TopCenter,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { }
            ) {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .width(327.dp)
                        .wrapContentHeight()
                        .clickable { }
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0xFF202124))
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.cj_compliance_watermark_dialog_bg),
                        contentDescription = "弹窗背景",
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.FillBounds
                    )
                    Image(
                        painterResource(id = R.drawable.cj_ic_close_agent_dialog),
                        contentDescription = "",
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier
                            .padding(top = 8.dp, end = 8.dp)
                            .size(22.dp)
                            .align(Alignment.TopEnd)
                            .clickable(onClick = { dismiss() })
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(Modifier.height(24.dp))
                        Text(
                            text = "AI生成标识",
                            color = Color(0xFFF7F8FA),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            lineHeight = 16.sp,
                        )
                        Spacer(Modifier.height(6.dp))
                        Text(
                            text = "该内容由AI生成，${action}时是否保留AI生成标识？",
                            color = Color(0xFFC9CDD4),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        )
                        Spacer(Modifier.height(20.dp))
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .clip(RoundedCornerShape(100.dp))
                                .background(Color.White)
                                .clickable {
                                    dismiss()
                                    btnCallback?.invoke(false)
                                }
                        ) {
                            Text(
                                text = "保留标识$action",
                                color = Color(0xFF080C14),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 14.sp,
                            )
                        }
                        Spacer(Modifier.height(12.dp))
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .clip(RoundedCornerShape(100.dp))
                                .border(1.dp, Color(0xFF474951), RoundedCornerShape(100.dp))
                                .clickable {
                                    dismiss()
                                    btnCallback?.invoke(true)
                                }
                        ) {
                            Text(
                                text = "去除标识$action",
                                color = Color(0xFFF7F8FA),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 14.sp,
                            )
                        }
                        Spacer(Modifier.height(20.dp))
                    }
                }
            }
        }
    }

    override fun configureDialog(config: DialogConfig) {
        // Holds the title, the two-line text and both buttons: 24+6+20+40+12+40+20 dp plus text.
        config.width = 327.dpToPx()
        config.height = 236.dpToPx()
        config.cancellable = false
        config.canceledOnTouchOutside = false
    }
}
