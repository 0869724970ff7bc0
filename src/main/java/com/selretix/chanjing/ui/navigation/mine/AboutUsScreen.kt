/*
 * Holds a back-arrow icon lambda, light tinted and 24dp, for use as icon-button content; remember
 * keeps one lambda instance across recompositions instead of building a new one.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R

@Composable
private fun rememberBackIcon(): @Composable () -> Unit = remember {
    @Composable {
        Icon(
            painterResource(R.drawable.icon_back),
            contentDescription = "返回",
            modifier = Modifier.size(24.dp),
            tint = Color(0xFFF7F8FA)
        )
    }
}
