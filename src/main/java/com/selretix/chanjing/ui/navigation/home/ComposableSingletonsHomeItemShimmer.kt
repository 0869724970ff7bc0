/*
 * Holds three item builders that draw skeleton rows for home screen lists. Each builder takes the
 * item index as an Int and does not use it, so every row is identical. Each one draws a single
 * empty box tinted 6% white and passed through UiHelpers.clipRounded, and they differ only in size
 * and in the float argument.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.UiHelpers

// Shared shimmer list items used by HomeItemShimmer.
internal object `ComposableSingletons$HomeItemShimmerKt` {

    /**
     * A 68.dp square passed with 6f, the smallest of the three skeletons.
     */
    internal val `lambda$-702497`: @Composable LazyItemScope.(Int) -> Unit = {
        Box(
            UiHelpers.clipRounded(Modifier.size(68.dp), 6f)
                .background(Color.White.copy(alpha = 0.06f))
        )
    }

    /**
     * 122 by 163 dp with 12f, the same size and argument as the loading tiles in the digital
     * humans section.
     */
    internal val `lambda$568889237`: @Composable LazyItemScope.(Int) -> Unit = {
        Box(
            UiHelpers.clipRounded(Modifier.width(122.dp).height(163.dp), 12f)
                .background(Color.White.copy(alpha = 0.06f))
        )
    }

    /**
     * 140 by 180 dp with 12f, the largest of the three skeleton cards.
     */
    internal val `lambda$514112757`: @Composable LazyItemScope.(Int) -> Unit = {
        Box(
            UiHelpers.clipRounded(Modifier.width(140.dp).height(180.dp), 12f)
                .background(Color.White.copy(alpha = 0.06f))
        )
    }
}
