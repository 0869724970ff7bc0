package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA

/**
 * The keyless remember keeps one lambda instance across recompositions.
 */
@Composable
private fun rememberSettingsIcon(): @Composable () -> Unit = remember {
    @Composable {
        Icon(
            painterResource(R.drawable.icon_mine_set),
            contentDescription = "设置",
            modifier = Modifier.size(24.dp),
            tint = TextImportant_F7F8FA
        )
    }
}

/**
 * Draws the same icon as rememberSettingsIcon, but each helper holds its own remembered lambda, so
 * the two call sites never share an instance.
 */
@Composable
private fun rememberSecondSettingsIcon(): @Composable () -> Unit = remember {
    @Composable {
        Icon(
            painterResource(R.drawable.icon_mine_set),
            contentDescription = "设置",
            modifier = Modifier.size(24.dp),
            tint = TextImportant_F7F8FA
        )
    }
}
