package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selretix.chanjing.R

/**
 * A keyless remember keeps this lambda across recompositions.
 */
@Composable
private fun rememberBackIcon(): @Composable () -> Unit = remember {
    @Composable {
        // Without a size modifier the icon follows the drawable's intrinsic size.
        Icon(
            painter = painterResource(R.drawable.icon_back),
            contentDescription = "返回",
            tint = Color(0xFFF7F8FA)
        )
    }
}
