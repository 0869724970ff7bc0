/*
 * Keeps two composable icon lambdas as properties of one object, so each use shares a single
 * instance. One is a back arrow and the other is a round clear button.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.background_080C14
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

internal object ComposableSingletonsHotFollowRankScreen {
    /**
     * 24dp back arrow tinted textImportant_F7F8FA, matching the entry screen's back icon.
     */
    val backIconLambda: @Composable () -> Unit = {
        LazyImage(
            R.drawable.ic_common_back,
            modifier = Modifier.size(24f.dp),
            contentDescription = "返回",
            colorFilter = ColorFilter.tint(textImportant_F7F8FA)
        )
    }
    /**
     * Modifier order matters here. size fixes a 16.25dp box, then clip and background paint a
     * light circle. padding of 2.5dp on each side then insets the icon to 11.25dp (16.25 − 2×2.5),
     * tinted background_080C14 to contrast with the circle.
     */
    val clearIconLambda: @Composable () -> Unit = {
        LazyImage(
            R.drawable.ic_clear_blue,
            modifier = Modifier
                .size(16.25f.dp)
                .clip(CircleShape)
                .background(textImportant_F7F8FA)
                .padding(2.5f.dp),
            contentDescription = "清除",
            colorFilter = ColorFilter.tint(background_080C14)
        )
    }
}
