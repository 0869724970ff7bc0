/*
 * Shows two footer rows for a scrolling list: a centered line of fixed text for the end state, and
 * a loading row that pairs a spinning small icon with text. Both add full width after the caller's
 * modifier and use the same text color and 10 sp size, so either can replace the other without a
 * layout jump.
 */
package com.selretix.chanjing.ui.common.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R

@Composable
fun AppCommonListEndUI(modifier: Modifier = Modifier) {
    // The caller's modifier comes first and fillMaxWidth is added after it, so the text is
    // centered across the full row width.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "已经到底了哦～",
            color = Color(0xFF474951),
            fontSize = 10.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun AppCommonListLoadingUI(modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition()
    // The value is read through the delegate during composition, so this function recomposes on
    // every animation frame while it is on screen.
    val rotationZ: Float by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // There are no intermediate keyframes, so the value moves linearly and the icon is
                // at 90 degrees after 250 ms. Restart then jumps from 360 back to 0, which looks
                // the same, so the spin appears seamless.
                durationMillis = 1000
            },
            repeatMode = RepeatMode.Restart
        )
    )

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Rotation is applied after size, so the image turns about the center of its 10 dp box,
        // and alpha halves its opacity.
        Image(
            painter = painterResource(id = R.drawable.ic_loading_small_circle),
            contentDescription = "",
            modifier = Modifier
                .size(10.dp)
                .rotate(rotationZ)
                .alpha(0.5f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = "正在加载中",
            color = Color(0xFF474951),
            fontSize = 10.sp,
            textAlign = TextAlign.Center
        )
    }
}
