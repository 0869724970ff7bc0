/*
 * Shows a blocking loading overlay. A full-screen translucent black layer catches every tap and
 * forwards it to onClick. A centered card holds a background image, a looping PAG animation and an
 * optional one-line label. The caller's modifier styles only the card, so the overlay fills the
 * available space whatever modifier is passed.
 */
package com.selretix.chanjing.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 标准加载屏幕组件
 * 包含背景、旋转动画元素和可选文本
 *
 * @param modifier 修饰符，用于自定义组件大小和布局
 * @param text 可选的加载状态文本
 * @param onClick 点击遮罩层时的回调
 */
@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier
        .size(138.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(Background_171B22),
    text: String = "",
    onClick: () -> Unit = {},
) {
    // The remembered interaction source keeps one instance across recompositions. The scrim
    // consumes the taps, so controls under the overlay never receive them, even when onClick is
    // left as the empty default.
    Box(
        modifier = Modifier
            .fillMaxSize()
            // 半透明黑色遮罩
            .background(Color.Black.copy(0.8f))
            // 拦截点击事件，交给 onClick 处理
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null, // 移除涟漪效果
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {

        // A caller's modifier replaces the whole default chain. A caller who wants the 138dp
        // rounded dark card while changing anything else must supply the size, clip and background
        // again.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // 背景图片
            LazyImage(
                model = R.mipmap.ic_loading_screen,
                modifier = Modifier.fillMaxSize()
            )
            // PAG动画加载组件
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // PAG加载动画
                val context = LocalContext.current
                // The view is created once and kept across recompositions, so the asset is loaded
                // and playback started only on first composition. With no remember key it keeps
                // the context it was first built with.
                val pagView = remember {
                    PAGView(context).apply {
                        setComposition(PAGFile.Load(context.assets, "pag/white_loading_ball.pag"))
                        setRepeatCount(-1) // 无限循环
                        play()
                    }
                }
                // The factory hands AndroidView the already-playing remembered view rather than
                // building a new one. The view is shown at a fixed 50dp square.
                AndroidView(
                    factory = { pagView },
                    modifier = Modifier
                        .size(50.dp)
                        .background(Color.Transparent)
                )

                // 添加加载文本（如果提供）
                if (text.isNotEmpty()) {
                    // The gap is added only together with the label, so an empty text leaves the
                    // animation alone at the card's vertical center.
                    Spacer(modifier = Modifier.height(12.dp))
                    // The text is capped at one line, so a long label cannot push the card's
                    // content past its fixed default height.
                    Text(
                        text = text,
                        maxLines = 1,
                        style = TextStyle.Default.copy(
                            color = TextImportant_F7F8FA,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(600)
                        )
                    )
                }
            }
        }

    }

}
