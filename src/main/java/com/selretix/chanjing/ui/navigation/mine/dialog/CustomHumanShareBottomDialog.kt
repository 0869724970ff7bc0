/*
 * Shows a bottom panel with one share target that sends the item in mMakeNoticeItem to WeChat
 * friends as a video mini program. A full-window transparent box dismisses the dialog on any tap
 * outside the 112dp panel, while the panel swallows its own taps. Tapping the WeChat column reads
 * the item, launches the share in the dialog's lifecycleScope, and then dismisses; an error
 * reported through the callback shows a toast. configureDialog sizes the window to 146dp and lets
 * outside touches cancel it, and mMakeNoticeItem must be assigned before the share button is
 * tapped.
 */
package com.selretix.chanjing.ui.navigation.mine.dialog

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.R
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.dialog.BaseBottomScreenComposeDialog
import com.selretix.chanjing.ui.dialog.DialogConfig
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.utils.extension.dpToPx
import com.selretix.component.dh.entity.notice.MakeNoticeItem
import com.selretix.lib_utils.share.wx.AppWXShareCallback
import com.selretix.lib_utils.share.wx.AppWXShareManager
import kotlinx.coroutines.launch

class CustomHumanShareBottomDialog : BaseBottomScreenComposeDialog() {

    /**
     * Read only inside the share click handler, so if it is never assigned the failure is an
     * UninitializedPropertyAccessException at tap time, not when the dialog opens.
     */
    lateinit var mMakeNoticeItem: MakeNoticeItem

    override fun setComposeContent(view: ComposeView) {
        view.setContent {
            // The outer layer fills the window and dismisses on tap, so touching the empty area
            // above the panel closes the dialog.
            Box(
                modifier = Modifier.fillMaxSize().clickable { dismiss() },
                contentAlignment = Alignment.BottomCenter
            ) {
                // The empty clickable consumes taps on the panel itself so they never reach the
                // outer box's dismiss handler.
                Box(
                    modifier = Modifier.fillMaxWidth().height(112.dp)
                        .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                        .background(Background_171B22).clickable {},
                    contentAlignment = Alignment.Center
                ) {
                    Spacer(Modifier.height(20.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth().height(72.dp),
                        horizontalArrangement = Arrangement.Center, // 内容整体居中
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 微信
                        Column(
                            modifier = Modifier.width(48.dp).height(72.dp).clickable {
                                // Copied into a local before launching, so the coroutine shares
                                // the item that was set at tap time.
                                val noticeItem = mMakeNoticeItem
                                lifecycleScope.launch {
                                    // Null fields are passed as empty strings, and "vertical" is
                                    // passed as a fixed value for every share.
                                    AppWXShareManager.instance.shareVideoMiniProgram(
                                        noticeItem.id ?: "",
                                        noticeItem.name ?: "",
                                        noticeItem.video_url ?: "",
                                        noticeItem.pic_url ?: "",
                                        "vertical",
                                        object : AppWXShareCallback {
                                            // Only the error path is handled here, and the toast
                                            // is the only feedback the user gets about it.
                                            override fun onError() {
                                                toast("分享失败")
                                            }
                                        })
                                    // Runs in the same coroutine after the share call, so the
                                    // dialog closes only once that call returns without throwing.
                                    dismiss()
                                }
                            },
                            verticalArrangement = Arrangement.Top, // 内容顶端
                            horizontalAlignment = Alignment.CenterHorizontally // 水平居中
                        ) {
                            // 图标
                            Image(
                                painter = painterResource(R.drawable.ic_me_share_wx_widget),
                                contentDescription = "",
                                modifier = Modifier.size(48.dp, 48.dp),
                                contentScale = ContentScale.FillWidth
                            )
                            Spacer(Modifier.height(8.dp))
                            // 文本
                            Text(
                                text = "微信好友",
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 16.sp
                            )
                        }
                    }
                    Spacer(Modifier.height(20.dp))

                }
            }
        }
    }

    override fun configureDialog(config: DialogConfig) {
        // The window is 146dp tall and the panel is 112dp, so the remaining 34dp falls in the
        // outer box, where a tap dismisses the dialog.
        config.height = 146.dpToPx()
        config.canceledOnTouchOutside = true
    }
}
