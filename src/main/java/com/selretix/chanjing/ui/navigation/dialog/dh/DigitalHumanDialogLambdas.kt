package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import unnamed.clipRounded

// White-tinted arrow icon
val whiteIconLambda: @Composable () -> Unit = {
    LazyImage(
        model = R.drawable.vec_icon_up_arrow_right_shadow,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(Color.White),
    )
}

// White-tinted short arrow icon
val whiteIconAltLambda: @Composable () -> Unit = {
    LazyImage(
        model = R.drawable.vec_icon_up_arrow_right_short2_shadow,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(Color.White),
    )
}

// Tab indicator that draws nothing
val tabIndicatorLambda: @Composable TabIndicatorScope.() -> Unit = {
}

// Blank slot content
val emptyLambda: @Composable () -> Unit = {
}

// Placeholder box for grid items
val gridItemBoxLambda: @Composable LazyGridItemScope.(Int) -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clipRounded(8f)
            .background(Color.White.copy(alpha = 0.06f))
    )
}

// Close icon
val closeIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = "关闭",
        modifier = Modifier.size(24.dp),
        tint = Color.White,
    )
}
