/*
 * Shows a 50dp transparent pull-to-refresh header with a centered 20dp Lottie loading icon. The
 * icon loops only while the flag is REFRESHING and otherwise shows frame zero. It repeats the
 * animated branch of ComposeLoadMoreFooter, so a change to one probably belongs in both.
 */
package com.selretix.chanjing.ui.common.refresh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selretix.chanjing.R
import com.loren.component.view.composesmartrefresh.SmartSwipeStateFlag

/**
 * A null flag never equals REFRESHING, so it is treated like IDLE.
 */
@Composable
fun ComposeRefreshHeader(flag: SmartSwipeStateFlag? = SmartSwipeStateFlag.IDLE) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(Color.Transparent),
        contentAlignment = Alignment.Center,
    ) {

        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
        val isLoading = flag == SmartSwipeStateFlag.REFRESHING
        // isPlaying and iterations both follow isLoading, so leaving REFRESHING stops playback.
        val progressState = animateLottieCompositionAsState(
            composition = composition,
            isPlaying = isLoading,
            iterations = if (isLoading) LottieConstants.IterateForever else 1,
        )

        // Keying remember on flag rebuilds the lambda on each state change. Outside REFRESHING it
        // returns 0f, so the icon snaps back to its first frame instead of freezing mid-cycle.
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
