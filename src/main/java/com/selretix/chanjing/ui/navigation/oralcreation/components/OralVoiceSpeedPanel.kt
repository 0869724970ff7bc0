/*
 * Speed row for the voice picker: a label showing the speed to one decimal, the shared
 * OralSpeedSlider, and a reset button that sends 1.0. All changes go to onSpeedChange, and enabled
 * turns both the slider and the reset button on or off.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale

internal val `oral_voice_speed_panel_rowscope__restoreSpeedLabel`: @Composable RowScope.() -> Unit = {
	Text(text = "恢复1倍", fontSize = 12.sp, maxLines = 1)
}

@Composable
fun OralVoiceSpeedRow(
    speed: Float,
    enabled: Boolean,
    onSpeedChange: (Float) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Locale.ROOT keeps a dot as the decimal separator; for example, speed 1.5 shows as 语速
        // 1.5× even in locales that use a comma.
        Text(
            text = String.format(Locale.ROOT, "语速 %.1f×", speed),
            modifier = Modifier.width(80.dp),
            color = Color(0xFFF7F8FA),
            fontSize = 12.sp,
            maxLines = 1,
        )
        OralSpeedSlider(
            value = speed,
            onValueChange = { onSpeedChange(it) },
            modifier = Modifier.weight(1f),
            enabled = enabled,
        )
        // The reset always sends 1.0, inside the slider's 0.5..2.0 range. The button is 56 dp
        // wide, at least 48 dp tall, and has no content padding, so the small label gets the whole
        // area.
        TextButton(
            onClick = { onSpeedChange(1f) },
            modifier = Modifier
                .width(56.dp)
                .heightIn(min = 48.dp),
            enabled = enabled,
            colors = ButtonDefaults.textButtonColors(
                contentColor = Color(0xFFAAADB4),
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            Text(
                text = "恢复原语速",
                color = Color(0xFF9FA0A4),
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                lineHeight = 13.sp,
            )
        }
    }
}
