package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selretix.chanjing.R

/**
 * The remember keeps one lambda instance across recompositions.
 */
@Composable
private fun rememberBackIcon(): @Composable () -> Unit = remember {
    @Composable {
        // No size modifier, so the drawable's intrinsic size applies.
        Icon(
            painter = painterResource(R.drawable.icon_back),
            contentDescription = "返回",
            tint = Color(0xFFF7F8FA)
        )
    }
}
