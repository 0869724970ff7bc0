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
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreen
import com.selretix.chanjing.ui.navigation.mine.script.ScriptListScreen
import com.selretix.chanjing.ui.navigation.mine.script.TeamScriptListScreen
import com.selretix.chanjing.ui.navigation.mine.voice.TeamVoicePageScreen
import com.selretix.chanjing.ui.navigation.mine.voice.VoicePageScreen

// Pages of the personal resource tabs: voices, scripts, AIGC assets
@Composable
private fun rememberPersonalPages(): List<@Composable () -> Unit> = remember {
    // List position is the page index, so reordering entries changes which screen each index
    // shows. A screen composes only when its lambda is invoked.
    listOf<@Composable () -> Unit>(
        { VoicePageScreen() },
        { ScriptListScreen() },
        { MineAigcAssetScreen() }
    )
}

// Pages of the team resource tabs: voices, scripts
@Composable
private fun rememberTeamPages(): List<@Composable () -> Unit> = remember {
    // Two entries only: index 2, valid in the personal list, has no page here.
    listOf<@Composable () -> Unit>(
        { TeamVoicePageScreen() },
        { TeamScriptListScreen() }
    )
}

@Composable
private fun rememberEditIcon(): @Composable () -> Unit = remember {
    @Composable {
        Icon(
            painterResource(R.drawable.icon_edit),
            contentDescription = "编辑",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFC9CDD4)
        )
    }
}
