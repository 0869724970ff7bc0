/*
 * Draws a loading overlay: a translucent black layer fills the parent and centers a card with a
 * looping PAG animation and optional single-line text. The PAG view is built once and handed to
 * AndroidView, so playback is not rebuilt on recomposition. A custom modifier replaces the whole
 * card default of 138 dp size, 12 dp rounded clip and dark background instead of adding to it.
 */
package com.selretix.chanjing.ui.common.components

import androidx.compose.foundation.background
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

@Composable
fun LoadingDialog(
    text: String = "",
    modifier: Modifier = Modifier
        .size(138.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(Background_171B22)
) {
    // The outer layer ignores the modifier parameter and always fills its parent with 0xCC-alpha
    // black behind the card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xCC000000)),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Declared before the column, so the Box draws this image beneath the animation and
            // text.
            LazyImage(
                model = R.drawable.common_pag_load_bg,
                modifier = Modifier.Companion.fillMaxSize()
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val context = LocalContext.current
                // remember keeps one PAGView while this call stays in composition; it is loaded,
                // given its repeat count and started here before AndroidView attaches it.
                val pagView = remember {
                    PAGView(context).apply {
                        composition = PAGFile.Load(context.assets, "pag/white_loading_ball.pag")
                        setRepeatCount(-1)
                        play()
                    }
                }
                // The factory only returns the remembered view and there is no update block, so a
                // change in text never touches the animation.
                AndroidView(
                    factory = { pagView },
                    modifier = Modifier
                        .size(50.dp)
                        .background(Color.Transparent)
                )
                // Empty text skips both the spacer and the label, leaving the 50 dp animation
                // alone in the middle of the card.
                if (text.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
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
