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
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA

/**
 * Each helper caches its lambda with a keyless remember, so callers get one stable instance while
 * they stay in composition.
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

@Composable
private fun rememberEditIcon(): @Composable () -> Unit = remember {
    @Composable {
        // Edit and filter share this smaller 20dp size and grey tint.
        Icon(
            painterResource(R.drawable.icon_edit),
            contentDescription = "编辑",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFC9CDD4)
        )
    }
}

@Composable
private fun rememberFilterIcon(): @Composable () -> Unit = remember {
    @Composable {
        Icon(
            painterResource(R.drawable.icon_filter),
            contentDescription = "筛选",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFC9CDD4)
        )
    }
}
