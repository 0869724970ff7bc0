/*
 * Draws a 44dp header for a two-step flow, with a back control pinned to the start edge and two
 * numbered step labels centred across the full width. The current step is picked only by comparing
 * each label's number with step; nothing here keeps any state.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.theme.textAuxiliary_75787E
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

/**
 * Top bar of the two-page hot-follow flow: back on the left, the two steps (1 script, 2 config)
 * in the middle with [step] highlighted.
 */
@Composable
fun HotFollowFlowTopBar(step: Int, onBack: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
    ) {
        // Padding comes before clickable, so the 12dp start gap is not tappable and only the
        // icon's own area calls onBack.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 12.dp)
                .clickable(onClick = onBack)
        ) {
            ComposableSingletonsHotFollowFlowTopBarKt.backIcon()
        }
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Colour and weight both key on index == step, so a step other than 1 or 2 leaves both
            // labels unhighlighted.
            listOf(1 to "脚本配置", 2 to "视频配置").forEach { (index, label) ->
                Text(
                    text = "$index $label",
                    color = if (index == step) textImportant_F7F8FA else textAuxiliary_75787E,
                    fontSize = 16.sp,
                    fontWeight = if (index == step) FontWeight.Medium else FontWeight.Normal
                )
            }
        }
    }
}
