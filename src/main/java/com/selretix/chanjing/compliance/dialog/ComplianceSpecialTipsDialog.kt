/*
 * Shows a centred, non-cancellable watermark notice with a confirm button, a close icon and a
 * "don't remind again" toggle. Tapping the toggle flips local Compose state and mirrors it into
 * rememberFlag. The confirm button dismisses the dialog, then passes rememberFlag to btnCallback.
 * The close icon only dismisses, so btnCallback does not run. On any dismissal, onDismiss saves
 * the flag to MMKVDataStore, but only when it is true.
 */
package com.selretix.chanjing.compliance.dialog

import android.content.DialogInterface
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.mmkv.MMKVDataStore
import com.selretix.chanjing.ui.dialog.BaseCenterScreenComposeDialog
import com.selretix.chanjing.ui.dialog.DialogConfig
import com.selretix.chanjing.utils.extension.dpToPx
import timber.log.Timber

/**
合规特殊提示
 */
class ComplianceSpecialTipsDialog : BaseCenterScreenComposeDialog() {

    /**
     * 是否记住用户的选择（不再提示）
     * true表示用户选择“不再提示”，false表示不记住
     */
    var rememberFlag: Boolean = false

    /**
     * 自定义按钮的点击回调
     */
    var btnCallback: ((confirm: Boolean) -> Unit)? = null

    /**
     * 关键：重写此方法来配置 ComposeView
     */
    override fun setComposeContent(view: ComposeView) {
        // 调用 setContent，传入 Composable 内容
        view.setContent {
            // 根布局：拦截背景区域点击
            Box(
                contentAlignment = Alignment.TopCenter,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { }
            ) {

                // 弹窗主体
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .width(327.dp) // 弹窗宽度
                        .wrapContentHeight()
                        .clickable { }//阻塞
                        .clip(RoundedCornerShape(16.dp)) //圆角
                        .background(Color(0xFF202124))
                ) {
                    // 背景图片（覆盖整个 Box）
                    Image(
                        painter = painterResource(id = R.drawable.cj_compliance_watermark_dialog_bg),
                        contentDescription = "弹窗背景",
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.FillBounds
                    )
                    // 右上角关闭按钮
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
                    // Drawn after the two images in the same Box, so the text column stacks above
                    // the background; the close icon sits in the top-end corner, which the
                    // column's 20dp side padding leaves clear.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The vertical spacers (24, 6, 20, 20 and 16 dp) together with the fixed
                        // button height set most of the card's height; the text lines and the
                        // toggle row add the rest.
                        Spacer(Modifier.height(24.dp))
                        // 标题
                        Text(
                            text = "水印提示",
                            color = Color(0xFFF7F8FA),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            lineHeight = 16.sp,
                            softWrap = false
                        )
                        // The subtitle below has no maxLines, so it wraps onto as many centred
                        // lines as the 287dp content width (327 minus 2×20 padding) requires.
                        Spacer(Modifier.height(6.dp))
                        // 副标题
                        Text(
                            text = "作品存在固定水印，如需无水印内容请重新编辑后导出",
                            color = Color(0xFFC9CDD4),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        )
                        // The confirm button fills the content width at 40dp tall; its 100dp
                        // corner radius is more than half the height, so both ends render fully
                        // rounded.
                        Spacer(Modifier.height(20.dp))
                        // 确认按钮
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .clip(RoundedCornerShape(100.dp))
                                .background(Color.White)
                                .clickable {
                                    // The dialog is dismissed before the callback runs, so the
                                    // callback sees the dialog already closing. The callback gets
                                    // rememberFlag as it stands at the moment of the tap.
                                    dismiss()
                                    btnCallback?.invoke(rememberFlag)
                                }
                        ) {
                            // The label is the Box's only child and Alignment.Center places it in
                            // the middle of the pill.
                            Text(
                                text = "我知道了",
                                color = Color(0xFF080C14),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 14.sp,
                            )
                        }

                        // The toggle row sits below the button, so users can tick it before
                        // confirming; rememberFlag is already updated by the time the confirm tap
                        // reads it.
                        Spacer(Modifier.height(20.dp))

                        // “不再提示”复选框行
                        val checkboxChecked = remember { mutableStateOf(false) }
                        // The clickable is on the whole Row, so tapping either the icon or the
                        // label toggles the state. For example, two taps go false → true → false,
                        // and rememberFlag follows each step, so unticking undoes the choice.
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.clickable {
                                checkboxChecked.value = !checkboxChecked.value
                                rememberFlag = checkboxChecked.value
                            }
                        ) {
                            // The icon is chosen from checkboxChecked.value, so reading it here
                            // makes the image recompose on every toggle; the -1dp offset only
                            // shifts the drawing, not the row's layout.
                            Image(
                                painter = painterResource(if (checkboxChecked.value) R.drawable.ic_compliance_checked else R.drawable.ic_compliance_uncheck),
                                contentDescription = "",
                                contentScale = ContentScale.FillWidth,
                                modifier = Modifier
                                    .size(14.dp)
                                    .offset(y = (-1).dp)
                            )
                            // Fixed 4dp gap between the toggle icon and its label.
                            Spacer(Modifier.width(4.dp))
                            // The label takes no click handler of its own; taps on it are handled
                            // by the Row's clickable.
                            Text(
                                text = "不再提示",
                                color = Color(0xFF9EA1A7),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 12.sp,
                            )
                        }
                        // Bottom padding inside the card, below the toggle row.
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
        }
    }

    /**
     * Sets the dialog window size; the 327dp width matches the card's own width, while the height
     * is fixed at 234dp rather than following the content. Turning off cancellable and
     * canceledOnTouchOutside means back presses and outside taps do not close it, leaving only the
     * close icon and the confirm button.
     */
    override fun configureDialog(config: DialogConfig) {
        config.width = 327.dpToPx()
        config.height = 234.dpToPx()
        config.cancellable = false
        config.canceledOnTouchOutside = false
    }

    /**
     * Runs on every dismissal, whether from the confirm button or the close icon, so a ticked
     * toggle is saved either way. It only ever writes true, so a saved flag is never reset here;
     * when rememberFlag is false, nothing is written.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (rememberFlag) {
            Timber.tag("@QQ").w("mComplianceSpecialTipsDialogFlag=true")
            MMKVDataStore.mComplianceSpecialTipsDialogFlag = true
        }
    }

}
