/*
 * Shows a 50dp transparent footer row below a list. When there is no more data it shows a centered
 * text; otherwise it shows a 20dp Lottie loading icon whose playback depends on the swipe state
 * flag. SimpleLoadMoreFooter plays the same icon with no state input. Both load the raw loading
 * animation through rememberLottieComposition, which keeps the parsed composition across
 * recompositions.
 */
package com.selretix.chanjing.ui.common.refresh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selretix.chanjing.R
import com.loren.component.view.composesmartrefresh.SmartSwipeStateFlag

/**
 * flag is nullable, and null never equals REFRESHING, so a null flag behaves like IDLE and holds
 * the first frame.
 */
@Composable
fun ComposeLoadMoreFooter(flag: SmartSwipeStateFlag? = SmartSwipeStateFlag.IDLE, noMoreData: Boolean = false) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(Color.Transparent),
        contentAlignment = Alignment.Center,
    ) {
        // noMoreData wins over flag: when it is true, no animation is composed at all, even during
        // REFRESHING.
        if (noMoreData) {
            Text(
                text = "到底啦",
                color = colorResource(id = R.color.sub_title_text),
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        } else {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
            val isLoading = flag == SmartSwipeStateFlag.REFRESHING
            // When not loading, isPlaying is false and iterations drops to 1, so playback stops
            // instead of looping.
            val progressState = animateLottieCompositionAsState(
                composition = composition,
                isPlaying = isLoading,
                iterations = if (isLoading) LottieConstants.IterateForever else 1,
            )
            // The progress lambda is rebuilt whenever flag or progressState changes, so it never
            // reads an old flag. Reading progress inside the lambda, not during composition, lets
            // frame ticks redraw without recomposing this function.
            LottieAnimation(
                composition = composition,
                // Only advance the animation while refreshing; otherwise hold the first frame
                progress = remember<() -> Float>(flag, progressState) {
                    { if (flag == SmartSwipeStateFlag.REFRESHING) progressState.progress else 0f }
                },
                modifier = Modifier.size(20.dp)
            )
        }
    }
}



/**
 * Takes no parameters and has no end-of-data branch, so the icon loops whenever this footer is
 * shown.
 */
@Composable
fun SimpleLoadMoreFooter() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(Color.Transparent),
        contentAlignment = Alignment.Center,
    ) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
        // Here progress is read as a plain Float during composition, so this scope recomposes on
        // every animation frame, unlike the lambda form above.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = true,
            iterations = LottieConstants.IterateForever,
        )
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier.size(20.dp)
        )
    }
}
