/*
 * Shows a modal progress card over a transparent full-screen layer. The layer swallows taps so
 * nothing underneath reacts, and only the close icon in the card's corner reports back through
 * onClose. The card stacks a stretched background image, a looping PAG animation and a label that
 * appends the progress percentage when it is positive. The caller's modifier applies to the outer
 * layer, while the card's size stays fixed at 215 by 138dp.
 */
package com.selretix.chanjing.ui.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selretix.chanjing.R
import org.libpag.PAGFile
import org.libpag.PAGView

@Composable
fun ProgressLoadingDialog(
    progress: Int,
    text: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // 透明背景，拦截点击防止穿透
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(interactionSource = null, indication = null) { },
        contentAlignment = Alignment.Center
    ) {

        // The empty click handler consumes taps on the card surface, so tapping anywhere but the
        // close icon does nothing.
        Box(
            modifier = Modifier
                .width(215.dp)
                .height(138.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Color(0xFF202124))
                .clickable(interactionSource = null, indication = null) { },
            contentAlignment = Alignment.Center
        ) {
            // matchParentSize takes the card's size without adding to its measurement. FillBounds
            // stretches the image to exactly that area, ignoring its aspect ratio.
            Image(
                painter = painterResource(R.mipmap.bg_loading_dialog),
                contentDescription = "弹窗背景",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )

            // Padding comes before size and clickable, so the icon sits 8dp in from the top and
            // end edges. Only the 22dp icon itself, not the padding around it, triggers onClose.
            Image(
                painter = painterResource(R.mipmap.ic_close),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 8.dp,
                        end = 8.dp
                    )
                    .size(22.dp)
                    .clickable(interactionSource = null, indication = null, onClick = onClose),
                contentScale = ContentScale.FillWidth
            )

            // The column wraps its height, so the parent's Center alignment centers the whole
            // stack vertically. Its height is 92dp of spacers and animation (15+50+15+12) plus one
            // text line.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Keyed on context, so the view and its loaded composition are rebuilt only when
                // the context changes. The same playing view otherwise survives the recompositions
                // caused by each new progress value.
                val pagView = remember(context) {
                    PAGView(context).apply {
                        setComposition(PAGFile.Load(context.assets, "pag/white_loading_ball.pag"))
                        setRepeatCount(-1)
                        play()
                    }
                }
                Spacer(Modifier.height(15.dp))
                AndroidView(
                    factory = { pagView },
                    modifier = Modifier
                        .size(50.dp)
                        .background(Color.Transparent)
                )
                Spacer(Modifier.height(15.dp))
                // A progress of 0 or below shows the text alone. For text "Uploading" and progress
                // 42 it reads "Uploading 42%". The number is printed as given, with no range
                // applied.
                Text(
                    text = if (progress > 0) "$text $progress%" else text,
                    color = Color(0xFFF7F8FA),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 14.sp
                )
                Spacer(Modifier.height(12.dp))
            }
        }
    }

}
