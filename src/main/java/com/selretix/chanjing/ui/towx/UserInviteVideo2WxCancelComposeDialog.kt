/*
 * Shows a centred dialog fragment with a background image, a close button in the top corner, two
 * lines of text, a QR code image and a full-width bottom button. The base dialog first calls
 * configure to size and place the window, then initContent to fill the ComposeView. Both the close
 * button and the bottom button only dismiss the dialog. An analytics event is reported once each
 * time initContent runs, before the content is set.
 */
package com.selretix.chanjing.ui.towx

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.rememberAsyncImagePainter
import com.selretix.chanjing.R
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.福利官引导弹窗曝光
import com.selretix.chanjing.ui.common.ext.throttleClickable

class UserInviteVideo2WxCancelComposeDialog : ComposeBaseDialogFragment() {

    companion object

    /**
     * Callback for a boolean outcome; in this class it is only declared, and nothing here invokes
     * it.
     */
    var onResult: ((Boolean) -> Unit)? = null
    /**
     * Evaluated lazily on first read; the initializer is the constant false, so it reads false.
     */
    val success: Boolean by lazy {
        false
    }


    /**
     * Sets the window size to 315 by 470 dp, converted to pixels with dpToPx, centred on screen
     * and with a 30 dp bottom margin.
     */
    override fun configure(config: ComposeBaseDialogFragment.Config) {
        config.width = 315.dpToPx()
        config.height = 470.dpToPx()
        config.gravity = Gravity.CENTER
        config.bottomMargin = 30.dpToPx()
    }

    /**
     * Reports the exposure event before setContent, so it is sent even if the Compose content
     * never draws. Both callbacks use dismissAllowingStateLoss so a tap after the host's state is
     * saved does not throw.
     */
    override fun initContent(view: ComposeView) {
        reportEvent(福利官引导弹窗曝光)
        view.setContent {
            DialogUI(
                    onDismiss = {
                        dismissAllowingStateLoss()
                    },
                    onClose = {
                        dismissAllowingStateLoss()
                    }
            )
        }
    }

    /**
     * Both callbacks default to no-ops, so the UI can be composed without a fragment to dismiss.
     */
    @Composable
    fun DialogUI(
            onDismiss: () -> Unit = {},
            onClose: () -> Unit = {},
    ) {

        // The 315 dp width matches the window width from configure. The clip comes before the
        // background, so the white fill also gets the 24 dp corners.
        Box(
                modifier = Modifier
                        .width(315.dp)
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(24.dp))
                        .background(color = Color.White)
        ) {
            // FillWidth scales the image to the card width and keeps its aspect ratio. TopCenter
            // pins it to the top when its height differs from the card's.
            Image(
                    painter = rememberAsyncImagePainter(R.drawable.ic_invite_video2wx_cancel_bg),
                    contentDescription = "",
                    modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillWidth
            )
            // The tap target is a fixed 46 by 42 dp box aligned to the top end and stacked over
            // the background image.
            Box(
                    modifier = Modifier
                            .width(46.dp)
                            .height(42.dp)
                            .align(Alignment.TopEnd)
                            .throttleClickable { onClose() }
            ) {
                // Padding comes before the size modifiers, so the 21 dp top and 16 dp end offsets
                // push the icon away from the corner inside the parent box's fixed bounds.
                Image(
                        painter = rememberAsyncImagePainter(R.drawable.icon_close),
                        contentDescription = "",
                        modifier = Modifier
                                .padding(top = 21.dp, end = 16.dp)
                                .width(46.dp)
                                .height(42.dp)
                )
            }
            // This is the last child of the Box, so it is drawn over the background image, and its
            // content starts at the top of the card.
            Column(
                    modifier = Modifier
                            .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 11 dp top padding places the heading near the top edge of the card.
                Text(
                        modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 11.dp),
                        text = "你还可以在这里找到我",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                )
                // With only 1 dp of top padding, the subtitle sits directly under the heading.
                Text(
                        modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 1.dp),
                        text = "添加我免费参与数字人陪跑训练营",
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                )
                // Padding comes after the size, so the 10 dp is taken from inside the 299 dp
                // height. That leaves 289 dp for the drawn image.
                Image(
                        painter = rememberAsyncImagePainter(R.drawable.ic_invite_video2wx_cancel_qr_code),
                        contentDescription = "",
                        modifier = Modifier
                                .width(260.dp)
                                .height(299.dp)
                                .padding(top = 10.dp),
                )
                // The value is remembered across recompositions. True selects the blue-to-violet
                // gradient below, and false a flat grey of #d6d6d6.
                val bottomBtnBgClicked = remember {
                    mutableStateOf(true)
                }
                // The container colours are transparent so the gradient drawn in drawBehind shows
                // through. Padding comes before the height, so the 44 dp button body is inset by
                // 20 dp at the sides and 16 dp above and below.
                Button(
                        onClick = { onDismiss() },
                        colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent,
                                contentColor = Color.White,
                                disabledContainerColor = Color.Transparent,
                                disabledContentColor = Color.White.copy(0.8f),
                        ),
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
                                .height(44.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .drawBehind {
                                    // No corner radius is passed, so this rectangle is square. The
                                    // 8 dp rounding comes from the clip applied before drawBehind.
                                    drawRoundRect(
                                            brush = if (bottomBtnBgClicked.value) Brush.horizontalGradient(
                                                    colorStops = *arrayOf(
                                                            0f to Color(0xff537CF8),
                                                            1f to Color(0xff6E57FA)
                                                    )
                                            ) else Brush.horizontalGradient(
                                                    colorStops = *arrayOf(
                                                            0f to Color(0xffd6d6d6),
                                                            1f to Color(0xffd6d6d6)
                                                    )
                                            ),
                                    )

                                },
                        shape = RoundedCornerShape(8.dp)
                ) {
                    // The white colour set here overrides the button's content colour for this
                    // label.
                    Text(
                            text = "关闭窗口",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.White,
                            softWrap = true,
                            textAlign = TextAlign.Center
                    )
                }
            }

        }
    }
}
